/*
 * Shows a list of question-and-answer entries as an accordion in which only the row at
 * selectedPosition is kept open. initWidget sets a light status bar, a back button and a title. It
 * also loads the two arrow drawables into static fields and hands the adapter the same list object
 * this view owns. setInteractions refills that shared list in place and notifies the adapter, so
 * it must run after initWidget. A row tap collapses the previously open row and then opens or
 * closes the tapped one, while the expansion listener swaps the arrow icon and scrolls an opening
 * row into view.
 */
package com.study.mine.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.model.Interaction;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.StatusBarHeightView;
import com.study.base.widget.expandablelayout.ExpandableLayout;

import common.module.mine.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;

import java.util.ArrayList;
import java.util.List;

public class ParentInteractionView extends AppDelegate {
    @BindView(R.id.statusBarView)
    public StatusBarHeightView statusBarView;
    @BindView(R.id.topBar)
    public QMUITopBar topBar;
    @BindView(R.id.titleView)
    public LinearLayout titleView;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    public InteractionAdapter adapter;
    public List<Interaction> interactions=new ArrayList<>();

    /**
     * Static, so every instance and every row holder share one pair; each initWidget call replaces
     * them, and the getters return null until the first call.
     */
    public static Drawable arrowUpDrawable, arrowDownDrawable;

    public static Drawable getArrowUpDrawable() {
        return arrowUpDrawable;
    }

    public static Drawable getArrowDownDrawable() {
        return arrowDownDrawable;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_parent_interaction;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        topBar.addLeftImageButton(R.drawable.icon_back_black, QMUIViewHelper.generateViewId()).setOnClickListener(
                v -> getActivity().finish()
        );
        topBar.setTitle("家长互动");
        // Bounds must be set here because the holders attach these drawables with
        // setCompoundDrawables, which draws at the drawable's own bounds rather than its intrinsic
        // size; without them the arrow would have zero size.
        arrowUpDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.icon_interaction_arraw_top);
        arrowUpDrawable.setBounds(0, 0, arrowUpDrawable.getMinimumWidth(), arrowUpDrawable
                .getMinimumHeight());
        arrowDownDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.icon_interaction_arraw_bottom);
        arrowDownDrawable.setBounds(0, 0, arrowDownDrawable.getMinimumWidth(), arrowDownDrawable
                .getMinimumHeight());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter keeps a reference to this list rather than a copy, which is why
        // setInteractions mutates it instead of reassigning the field.
        adapter = new InteractionAdapter(mRecyclerView,interactions);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initEvents() {

    }


    /**
     * Clearing and refilling keeps the adapter's reference valid; a null argument throws at addAll
     * after the old rows were already cleared.
     */
    public void setInteractions(List<Interaction> interactions) {
        this.interactions.clear();
        this.interactions.addAll(interactions);
        adapter.notifyDataSetChanged();
    }





    public static class InteractionAdapter extends RecyclerView.Adapter<InteractionAdapter.InteractionViewHolder> {
        public RecyclerView recyclerView;
        /**
         * -1 equals RecyclerView.NO_POSITION and means no row is open; onClick is the only place
         * that changes it.
         */
        public int selectedPosition = -1;
        public List<Interaction> interactions;

        public InteractionAdapter(RecyclerView recyclerView,List<Interaction> list) {
            this.recyclerView = recyclerView;
            interactions=list;
        }

        @Override
        public InteractionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .item_interaction, parent, false);
            return new InteractionViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            return interactions.size();
        }

        @Override
        public void onBindViewHolder(InteractionViewHolder holder, int position) {
            // The holder reads its own adapter position instead of the position argument.
            holder.bind();
        }

        public class InteractionViewHolder extends RecyclerView.ViewHolder implements View
                .OnClickListener, ExpandableLayout.OnExpansionUpdateListener {

            public ExpandableLayout expandableLayout;
            public TextView tvContent;
            public TextView expandButton;

            public InteractionViewHolder(View itemView) {
                super(itemView);
                expandableLayout = itemView.findViewById(R.id.expandable_layout);
                tvContent = itemView.findViewById(R.id.tvContent);
                expandableLayout.setInterpolator(new OvershootInterpolator());
                expandableLayout.setOnExpansionUpdateListener(this);
                expandButton = itemView.findViewById(R.id.expand_button);
                expandButton.setOnClickListener(this);
            }

            public void bind() {
                int position = getAdapterPosition();
                // Recycled holders may come from an open row, so selection and expansion are reset
                // from selectedPosition on every bind rather than left as they were.
                boolean isSelected = position == selectedPosition;
                tvContent.setText(interactions.get(position).getAnswer());
                expandButton.setText(interactions.get(position).getQuestion());
                expandButton.setSelected(isSelected);
                expandableLayout.setExpanded(isSelected, false);
            }

            @Override
            public void onClick(View v) {
                // Looks up the currently open row; the result is null when no holder is shown for
                // that position, and in that case bind renders the row closed when it scrolls
                // back.
                InteractionViewHolder holder = (InteractionViewHolder) recyclerView
                        .findViewHolderForAdapterPosition(selectedPosition);
                if (holder != null) {
                    holder.expandButton.setSelected(false);
                    holder.expandableLayout.collapse();
                }

                // Example: with row 2 open, tapping row 4 collapses 2, opens 4 and stores 4;
                // tapping row 4 again collapses it through the lookup above and resets the
                // selection to NO_POSITION.
                int position = getAdapterPosition();
                if (position == selectedPosition) {
                    selectedPosition = RecyclerView.NO_POSITION;
                } else {
                    expandButton.setSelected(true);
                    expandableLayout.expand();
                    selectedPosition = position;
                }
            }

            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
                // State 2 scrolls this row into view, state 3 sets the up arrow and state 0 the
                // down arrow; any other state leaves the row unchanged.
                if (state == 2) {
                    recyclerView.smoothScrollToPosition(getAdapterPosition());
                } else if (state == 3) {
                    expandButton.setCompoundDrawables(null, null, getArrowUpDrawable(), null);
                } else if (state == 0) {
                    expandButton.setCompoundDrawables(null, null, getArrowDownDrawable(), null);
                }
            }
        }
    }
}
