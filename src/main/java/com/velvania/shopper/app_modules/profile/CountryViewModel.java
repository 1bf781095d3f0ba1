/*
 * Fetches the country list for the session language through ApiClient and publishes it on
 * countriesLiveData. An empty list is posted when the response holds no list or the request fails,
 * so observers receive a list on either path. Each call to loadCountries starts one request and
 * hands its subscription to addDisposable from BaseViewModel.
 */
package com.velvania.shopper.app_modules.profile;

import androidx.lifecycle.MutableLiveData;

import com.velvania.shopper.ui.base.BaseViewModel;
import com.velvania.shopper.model.ProfileItem;
import com.velvania.shopper.model.data.CountryModel;
import com.velvania.shopper.model.response.GetCountriesResponse;
import com.velvania.shopper.network.service.ApiClient;
import com.velvania.shopper.AppSettings.UserSession;
import com.velvania.shopper.util.Logger;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 *  Ülke listesini servisten yükleyip LiveData ile sunan ViewModel.
 *  Hata durumunda boş liste yayınlanır.
 */
public final class CountryViewModel extends BaseViewModel {
    private final String tag;
    private ArrayList<ProfileItem> profileItems;
    /**
     * Holds no value until the first loadCountries result is posted.
     */
    private MutableLiveData<List<CountryModel>> countriesLiveData;

    public final MutableLiveData<List<CountryModel>> getCountriesLiveData() {
        return this.countriesLiveData;
    }

    public final ArrayList<ProfileItem> getProfileItems() {
        return this.profileItems;
    }

    public final void loadCountries() {
        // Both the subscription and the delivery of results stay on the io scheduler. The
        // callbacks therefore run off the main thread, and they use postValue rather than
        // setValue.
        Disposable disposable = ApiClient.getService().getCountries(UserSession.INSTANCE.getLanguage())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new io.reactivex.functions.Consumer<GetCountriesResponse>() {
                                                 public final void accept(GetCountriesResponse response) {
                                                     // A response whose country list is null is published
                                                     // as an empty list, the same value a failure
                                                     // produces.
                                                     List<CountryModel> countries = response != null ? response.getCountries() : null;
                                                     getCountriesLiveData().postValue(countries != null ? countries : new ArrayList<CountryModel>());
                                                 }
                                             },
                        new io.reactivex.functions.Consumer<Throwable>() {
                            public final void accept(Throwable it) {
                                Intrinsics.checkNotNullExpressionValue(it, "it");
                                // The failure is only logged here; observers see the same empty
                                // list as for a response with no countries.
                                Logger.INSTANCE.d(tag, "Ülke listesi servisinde problem var :" + it.getLocalizedMessage());
                                getCountriesLiveData().postValue(new ArrayList<>());
                            }
                        });
        Intrinsics.checkNotNullExpressionValue(disposable, "ApiClient.shared.getCoun\u2026yListOf())\n            })");
        // The subscription is kept with this ViewModel through the base class rather than dropped
        // after the call.
        this.addDisposable(disposable);
    }

    public CountryViewModel() {
        String simpleName = CountryViewModel.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "this::class.java.simpleName");
        tag = simpleName;
        profileItems = new ArrayList<>();
        countriesLiveData = new MutableLiveData<>();
    }

}
