/*
 * Backs the mall screens with four POST requests sent through OkGo: the points list, an item's
 * detail, a pre-check for an exchange, and the exchange itself. The first three requests publish
 * their results into LiveData fields that the activity observes. They use postValue, so callbacks
 * can deliver results from any thread. The exchange call returns a cold Observable<Boolean>
 * instead. Each request is tagged with the object that sends it.
 */
package com.pribebex.intermodal.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pribebex.intermodal.bean.MallDetailBean;
import com.pribebex.intermodal.bean.MallDetailCheckBean;
import com.pribebex.intermodal.bean.PointListBean;
import com.pribebex.intermodal.http.HttpCom;
import com.pribebex.intermodal.http.okgo.JsonCallback;
import com.pribebex.intermodal.http.okgo.McResponse;
import com.pribebex.intermodal.http.okgo.OkGo;
import com.pribebex.intermodal.http.okgo.model.Response;
import com.pribebex.intermodal.http.okgo.request.PostRequest;
import com.pribebex.intermodal.tools.MCUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class HomeMallViewModel extends AndroidViewModel {

    /**
     * Holds the latest point list. It is handed out read-only through getPointListLiveData, while
     * the other two fields are handed out as MutableLiveData.
     */
    private MutableLiveData<PointListBean> pointListLiveData = new MutableLiveData<>();

    private MutableLiveData<MallDetailBean> mallDetailBeanMutableLiveData = new MutableLiveData<>();

    /**
     * Carries the whole McResponse rather than only its data, so observers can read the code and
     * message; onError in checkExchangeDetail fills it with a made-up failure response.
     */
    private MutableLiveData<McResponse<MallDetailCheckBean>> detailCheckBeanMutableLiveData = new MutableLiveData<>();

    public HomeMallViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<McResponse<MallDetailCheckBean>> getDetailCheckBeanMutableLiveData() {
        return detailCheckBeanMutableLiveData;
    }

    public MutableLiveData<MallDetailBean> getMallDetailBeanMutableLiveData() {
        return mallDetailBeanMutableLiveData;
    }

    public LiveData<PointListBean> getPointListLiveData() {
        return pointListLiveData;
    }

    //获取积分列表
    public void getPointList(String type, String price) {
        // A value of "0" for type or price means no filter, and that parameter is left out; for
        // example, getPointList("0", "100") posts only price=100.
        PostRequest request = OkGo.<McResponse<PointListBean>>post(HttpCom.POINTLIST)
                .tag(this);
        if (!type.equals("0")) {
            request.params("type", type);
        }

        if (!price.equals("0")) {
            request.params("price", price);
        }

        request.execute(new JsonCallback<McResponse<PointListBean>>() {
            @Override
            public void onSuccess(Response<McResponse<PointListBean>> response) {
                // Only a non-null body is published; res.data itself may still be null.
                McResponse<PointListBean> res = response.body();
                if (res != null) {
                    pointListLiveData.postValue(res.data);
                }
            }

            @Override
            public void onError(Response<McResponse<PointListBean>> response) {
                super.onError(response);
            }
        });
    }

    public void loadMallDetail(String id) {
        // With no onError override, a failed request posts nothing, so observers keep whatever
        // detail they had before.
        OkGo.<McResponse<MallDetailBean>>post(HttpCom.MALL_DETAIL).tag(this)
                .params("id", id)
                .execute(new JsonCallback<McResponse<MallDetailBean>>() {
            @Override
            public void onSuccess(Response<McResponse<MallDetailBean>> response) {
                McResponse<MallDetailBean> res = response.body();
                if (res != null) {
                    mallDetailBeanMutableLiveData.postValue(res.data);
                }
            }
        });
    }


    public void checkExchangeDetail(String id, String num) {
        OkGo.<McResponse<MallDetailCheckBean>>post(HttpCom.CHECK_MALL_EXCHANGE_DETAIL)
                .tag(this)
                .params("id", id)
                .params("num", num)
                .execute(new JsonCallback<McResponse<MallDetailCheckBean>>() {
            @Override
            public void onSuccess(Response<McResponse<MallDetailCheckBean>> response) {
                McResponse<MallDetailCheckBean> res = response.body();
                if (res != null) {
                    detailCheckBeanMutableLiveData.postValue(res);
                }
            }

            @Override
            public void onError(Response<McResponse<MallDetailCheckBean>> response) {
                // Builds a response with code 0 and the error text, so observers get a value on
                // failure too and can show the message.
                McResponse<MallDetailCheckBean> res = new McResponse<>();
                res.setCode(0);
                res.setMsg(MCUtils.getErrorString(response));
                detailCheckBeanMutableLiveData.postValue(res);
            }
        });
    }

    public Observable<Boolean> mallExchange(String id) {
        // The request is sent only on subscription, and each subscription sends a new one;
        // subscribeOn runs subscribe on the io scheduler.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> observableEmitter) throws Exception {
                // Inside subscribe, this refers to the anonymous ObservableOnSubscribe, so the
                // request is tagged with that object and not with the view model.
                OkGo.<McResponse<Object>>post(HttpCom.MALL_EXCHANGE)
                        .tag(this)
                        .params("id", id)
                        .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        McResponse<Object> res = response.body();
                        // Only code 200 emits true; any other code emits false, and both branches
                        // complete after that single value.
                        if (res.code == 200) {
                            observableEmitter.onNext(true);
                        } else {
                            observableEmitter.onNext(false);
                        }
                        observableEmitter.onComplete();
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        super.onError(response);
                        // A failed request also yields false followed by completion, so
                        // subscribers do not receive onError from this path.
                        observableEmitter.onNext(false);
                        observableEmitter.onComplete();
                    }
                });
            }
        }).subscribeOn(Schedulers.io());
    }
}
