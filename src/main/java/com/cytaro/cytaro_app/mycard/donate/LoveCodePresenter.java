/*
 * Loads love codes (code and name pairs), keeps them in two lists and hands the displayed one to
 * an attached view. loadLoveCodes works on a background thread. It parses JSON cached by the file
 * model, or fetches from the payment API when the cache is empty, and a fetched response is
 * written back to the cache. A successful load fills allLoveCodes (the full set) and loveCodes
 * (the displayed set) with the same objects. filterLoveCodes later rebuilds loveCodes from
 * allLoveCodes.
 */
package com.cytaro.cytaro_app.mycard.donate;

import com.google.gson.Gson;
import com.cytaro.storage.FileModel;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.ApiCallback;
import com.cytaro.module.JsonParseUtil;
import com.cytaro.module.data.CodeName;
import com.cytaro.module.objects.LoveCode;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class LoveCodePresenter extends BasePresenter implements LoveCodeContract.Presenter {
    /**
     * These static accessors let the anonymous handler in loadLoveCodes reach the private fields;
     * they return the live lists and view, so changes made through them affect this presenter
     * directly.
     */
    public static final ArrayList getLoveCodes(LoveCodePresenter $this) {
        return $this.loveCodes;
    }
    public static final ArrayList getAllLoveCodes(LoveCodePresenter $this) {
        return $this.allLoveCodes;
    }

    public static final LoveCodeContract.View2 getView(LoveCodePresenter $this) {
        return $this.view;
    }


    /**
     * Positions refer to the displayed, possibly filtered list: after a filter that keeps only the
     * third code, position 0 returns that code. An index outside the list throws
     * IndexOutOfBoundsException.
     */
    @Override public LoveCode getLoveCode(int position) {
        Object obj = loveCodes.get(position);
        return (LoveCode)obj;
    }


    @Override
    public void attachView(LoveCodeContract.View2 view) {
        this.view = view;
        // Loads only while the displayed list is empty, so re-attaching after a load reuses the
        // lists; a filter that matched nothing also leaves it empty and makes the next attach
        // reload.
        if (this.loveCodes.isEmpty()) {
            this.loadLoveCodes();
        }

    }

    /**
     * Rebuilds loveCodes from allLoveCodes on each call. An empty text restores the full list, so
     * clearing the search box shows every code again.
     */
    @Override
    public void filterLoveCodes(String text) {
        CharSequence cs = (CharSequence)text;
        if (cs.length() > 0) {
            this.loveCodes.clear();
            // Example: with codes 123/Cat Home and 456/Dog Care, the text 45 keeps the second by
            // code, Home keeps the first by name, and Care keeps only the second.
            Iterator<LoveCode> iterator = this.allLoveCodes.iterator();

            while(iterator.hasNext()) {
                LoveCode loveCode = iterator.next();
                // keep the codes whose code or name matches the text
                String field = loveCode.getCode();
                // Case-sensitive match (ignoreCase false).
                if (!StringsKt.contains((CharSequence)field, cs, false)) {
                    // The name is checked only when the code does not match, so a code matching on
                    // both is still added once.
                    field = loveCode.getName();
                    if (!StringsKt.contains((CharSequence)field, cs, false)) {
                        continue;
                    }
                }

                this.loveCodes.add(loveCode);
            }

            LoveCodeContract.View2 view = this.view;
            // Without an attached view the list is still rebuilt, but nothing is pushed to a view.
            if (view != null) {
                view.showLoveCodes(this.loveCodes);
            }
        } else {
            this.loveCodes.clear();
            this.loveCodes.addAll(this.allLoveCodes);
            LoveCodeContract.View2 view = this.view;
            if (view != null) {
                view.showLoveCodes(this.loveCodes);
            }
        }

    }

    @Override
    public void detachView() {
        // Every callback reads the view again and skips it when null, so results arriving after
        // detach only update the lists.
        this.view = (LoveCodeContract.View2)null;
    }

    public final PaymentApi getApiModule() {
        return this.apiModule;
    }

    public final FileModel getFileModel() {
        return this.fileModel;
    }


    public final Gson getGson() {
        return this.gson;
    }


    public LoveCodePresenter(PaymentApi mApiModule, FileModel mFileModel, Gson mGson, UserData mUserData) {
        super(mUserData);

        this.apiModule = mApiModule;
        this.fileModel = mFileModel;
        this.gson = mGson;
        this.userData = mUserData;

        this.loveCodes = new ArrayList<>();
        this.allLoveCodes = new ArrayList<>();
    }

    private final PaymentApi apiModule;
    private final FileModel fileModel;

    private final Gson gson;
    private final UserData userData;

    private LoveCodeContract.View2 view;
    /**
     * loveCodes is what the view shows and getLoveCode indexes; allLoveCodes is the full set from
     * the last successful load and the source each filter is taken from.
     */
    private final ArrayList<LoveCode> loveCodes;
    private final ArrayList<LoveCode> allLoveCodes;




    @Override
    public void loadLoveCodes() {

        LoveCodeContract.View2 view = this.view;
        if (view != null) {
            view.hideProgress();
        }

        (new Thread((Runnable)(new Runnable() {
            @Override
            public void run() {
                // The cache read happens on the new thread, keeping file access off the caller's
                // thread.
                final String json = LoveCodePresenter.this.getFileModel().readJson();
                // The view is read once here, when the handler is built, and may be null if none
                // is attached.
                ApiResponseHandler handler = new ApiResponseHandler((AsyncView)LoveCodePresenter.getView(LoveCodePresenter.this), 0, null, 6, null) {
                    // The raw JSON is written to the cache, on a separate thread, only when status
                    // is 1, which is set just before an API fetch; JSON parsed from the cache
                    // (status 0) is not written back.
                    @Override
                    public void onJson(final String json) {
                        // cache the json fetched from the api
                        if (this.getStatus() == 1) {
                            (new Thread((Runnable)(new Runnable() {

                                @Override
                                public void run() {
                                    LoveCodePresenter.this.getFileModel().writeJson(json);
                                }

                            }))).start();
                        }

                    }

                    @Override
                    public void onSuccess(CodeName[] array) {
                        // Both lists are cleared first so a repeated load does not duplicate
                        // entries; any filter in effect is dropped, since loveCodes receives every
                        // code.
                        LoveCodePresenter.getLoveCodes(LoveCodePresenter.this).clear();
                        LoveCodePresenter.getAllLoveCodes(LoveCodePresenter.this).clear();
                        int count = array.length;

                        for (int index = 0; index < count; ++index) {
                            final CodeName codeName = array[index];
                            // Each CodeName becomes one new LoveCode added to both lists, so the
                            // two lists share objects.
                            LoveCode code = new LoveCode();
                            code.setCode(codeName.getCode());
                            code.setName(codeName.getName());
                            LoveCodePresenter.getAllLoveCodes(LoveCodePresenter.this).add(code);
                            LoveCodePresenter.getLoveCodes(LoveCodePresenter.this).add(code);
                        }

                        LoveCodeContract.View2 view = LoveCodePresenter.getView(LoveCodePresenter.this);
                        if (view != null) {
                            view.refreshData();
                        }

                        view = LoveCodePresenter.getView(LoveCodePresenter.this);
                        if (view != null) {
                            view.showLoveCodes(LoveCodePresenter.getLoveCodes(LoveCodePresenter.this));
                        }

                    }
                };

                boolean isEmpty;

                CharSequence cachedJson = (CharSequence)json;

                // An empty cache string counts as no cache and leads to an API fetch.
                if (cachedJson.length() == 0) {
                    isEmpty = true;
                } else {
                    isEmpty = false;
                }

                // parse the cached json, or fetch the codes from the api when there is none
                if (!isEmpty) {
                    handler.setStatus(0);
                    JsonParseUtil.INSTANCE.parseJson(LoveCodePresenter.this.getGson(), PaymentApi.ResponseCode.DNT_01, json, (ApiCallback)handler);
                } else {
                    handler.setStatus(1);
                    LoveCodePresenter.this.getApiModule().fetchLoveCodes((ApiCallback)handler);
                }

            }
        }))).start();


    }


}
