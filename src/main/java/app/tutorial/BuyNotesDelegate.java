/*
 * Shows a course's notes text. initWidget finds the notes TextView and setNotes writes into it, so
 * setNotes must run only after initWidget.
 */
package app.tutorial;

import android.widget.TextView;

import com.study.base.themvp.view.AppDelegate;

import app.resource.ResourceIds;
import app.resource.ViewIds;

public class BuyNotesDelegate extends AppDelegate {

    public TextView notesView;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.fragment_tutorials_buy_notes;
    }

    @Override
    public void initWidget() {
        super.initWidget();

        notesView = (TextView) get(ViewIds.tvNotes);
    }

    public void setNotes(String notes) {
        notesView.setText(notes);
    }
}
