/*
 * View model for the basket screen that exposes the locally cached products and the outcome of
 * clearing a cart. The cached list is fetched once in the constructor through the database DAO and
 * handed out as LiveData. removeAll subscribes to the repository's Single on the IO scheduler,
 * sets the inherited loading flag around the request, and posts the answer to removeAllResult. A
 * failure is turned into a response built from false and two nulls, so observers get a value of
 * the same type on both paths.
 */
package com.velvania.shopper.app_modules.basket;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velvania.shopper.VelvaniaApplication;
import com.velvania.shopper.db.AppDataBase;
import com.velvania.shopper.db.entity.CachedProduct;
import com.velvania.shopper.model.response.CartRemoveAllResponse;
import com.velvania.shopper.ui.base.BaseViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BasketViewModel extends BaseViewModel {
    private final BasketRepository repository = new BasketRepository();

    private final LiveData<List<CachedProduct>> cachedProducts;

    private final MutableLiveData<CartRemoveAllResponse> removeAllResultData = new MutableLiveData<>();
    /**
     * Read-only view of removeAllResultData, so observers can watch it but cannot post into it.
     */
    private final LiveData<CartRemoveAllResponse> removeAllResult = removeAllResultData;

    public BasketViewModel() {
        AppDataBase.Companion companion = AppDataBase.Companion;
        Context context = VelvaniaApplication.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "VelvaniaApplication.getContext()");
        // Runs once per view model, and the context check throws if the application context is
        // null.
        cachedProducts = companion.getInstance(context).cachedProductDao().getAll();
    }

    public final LiveData<List<CachedProduct>> getCachedProducts() {
        return cachedProducts;
    }

    public final LiveData<CartRemoveAllResponse> getRemoveAllResult() {
        return removeAllResult;
    }

    public final void removeAll(int cartId) {
        // postValue lets this and the result callbacks, which run on an IO thread, update LiveData
        // from any thread.
        getLoading().postValue(true);
        Disposable disposable = repository.removeAll(cartId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<CartRemoveAllResponse>() {
                    @Override
                    public final void accept(CartRemoveAllResponse response) {
                        getLoading().postValue(false);
                        removeAllResultData.postValue(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        getLoading().postValue(false);
                        // Failure becomes a response with false and null fields rather than
                        // passing on the Throwable, so the observer handles a single result type.
                        CartRemoveAllResponse fakeModel = new CartRemoveAllResponse(false, null, null);
                        removeAllResultData.postValue(fakeModel);
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "repository.removeAll(cus\u2026fakeModel)\n            })");
        // Hands the subscription to the base class's disposable tracking instead of dropping it.
        addDisposable(disposable);
    }
}
