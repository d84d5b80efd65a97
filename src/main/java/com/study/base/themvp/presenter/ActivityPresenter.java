/*
 * Base activity that builds a view delegate by reflection in onCreate, sets the delegate's root
 * view as content, lets it set up widgets and events, then calls the subclass's fetchData().
 * onDestroy releases the delegate before the activity itself.
 */
package com.study.base.themvp.presenter;

import android.os.Bundle;

import com.study.base.base.BaseActivity;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.base.themvp.view.IDelegate;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Activity half of a presenter: makes the delegate, shows its layout, then fetchData().
 */
public abstract class ActivityPresenter<T extends IDelegate> extends BaseActivity {
    public T viewDelegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getClass() is the concrete subclass, so its superclass chain up to ActivityPresenter
        // gives the delegate type argument.
        viewDelegate = createDelegate(getClass(), ActivityPresenter.class);
        viewDelegate.create(getLayoutInflater(), null, savedInstanceState);
        setContentView(viewDelegate.getRootView());
        viewDelegate.initWidget();
        viewDelegate.initEvents();
        // Called last, so fetchData can use every widget and event handler the delegate set up.
        fetchData();
    }

    public abstract void fetchData();

    @Override
    public void onDestroy() {
        // Guards against a delegate never having been created.
        if (viewDelegate != null) {
            viewDelegate.destroy();
        }
        super.onDestroy();
    }

    /**
     * The delegate named by @ViewBinderRouter, or the presenter's type argument where the two differ.
     */
    @SuppressWarnings("unchecked")
    public static <T> T createDelegate(Class<?> presenter, Class<?> base) {
        Class<?> typeArg = null;
        // Walks up from the concrete class, stopping at base, and takes X from the first direct
        // base<X> supertype when X is a plain class; e.g. class A extends
        // ActivityPresenter<MainDelegate> gives MainDelegate, while a type variable argument
        // leaves it null.
        for (Class<?> c = presenter; c != null && c != base && typeArg == null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == base) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    typeArg = (Class<?>) arg;
                }
            }
        }
        ViewBinderRouter router = presenter.getAnnotation(ViewBinderRouter.class);
        // The annotation's delegate wins when there is no type argument or when it is the type
        // argument or a subtype of it; otherwise the type argument is used.
        Class<?> delegate = router != null && (typeArg == null || typeArg.isAssignableFrom(router.viewDelegate()))
                ? router.viewDelegate() : typeArg;
        try {
            // Needs an accessible no-argument constructor; reflection failures are rethrown
            // unchecked with the presenter's class name.
            return (T) delegate.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot create the view delegate of " + presenter.getName(), e);
        }
    }
}
