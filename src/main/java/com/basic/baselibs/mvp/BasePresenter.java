package com.basic.baselibs.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the screen (view) and the model, and the subscriptions that end when the screen detaches.
 */
public abstract class BasePresenter<M extends IModel, V extends IView> {
    protected V view;
    private M model;
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected abstract M createModel();

    /**
     * Created on first use, so that a subclass's field initialisers have run by then.
     */
    protected M getModel() {
        if (model == null) {
            model = createModel();
        }
        return model;
    }

    protected V getView() {
        return view;
    }

    /**
     * Requests composed with RxSchedulers.applySchedulers(getLifecycleProvider()) end with the screen.
     */
    protected BasePresenter getLifecycleProvider() {
        return this;
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        disposables.clear();
        view = null;
    }

    public void addDispose(Disposable disposable) {
        disposables.add(disposable);
    }
}
