/*
 * Drives a multi-step member registration screen. The first group of fields is name, account,
 * passwords, phone and email; the second is identity, birth and address data, which saveMemberData
 * checks and submits. A successful submit leads to email verification at step 2. Field checks
 * finish at once or through PaymentApi calls whose FieldValidationCallback writes validityMap, and
 * pendingCount and checkedCount let tryFinishValidation tell when a round of checks is done. The
 * view and both field callbacks are nullable and every use is null-guarded. City data comes from a
 * cached JSON file or the API, and saved state lets attachView replay earlier steps.
 */
package com.cytaro.cytaro_app.register;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Patterns;

import com.google.gson.Gson;
import com.cytaro.storage.FileModel;
import com.cytaro.module.ApiCallback;
import com.cytaro.module.JsonParseUtil;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.data.CityTownList;
import com.cytaro.module.data.SessionInfo;
import com.cytaro.module.objects.City;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.library.AmountFormatter;
import com.cytaro.cytaro_app.library.Logger;
import com.cytaro.cytaro_app.verify.VerifyData;

import kotlin.text.Regex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class RegisterPresenter extends BasePresenter implements RegisterContract.RegisterPresenter {

    /**
     * Network layer for field checks, the city list, the registration submit and email
     * verification; inner callbacks reach it through getApiModule.
     */
    private final PaymentApi apiModule;
    /**
     * Holds the form values and the lookup lists; not final because restoreState replaces it with
     * the instance read back from the Bundle.
     */
    private RegisterData registerData;
    /**
     * Receives the email, phone and session id after a successful verifyEmail, so the verification
     * step finds them already set.
     */
    private VerifyData verifyData;
    /**
     * Used only to parse the cached city JSON in attachView.
     */
    private final Gson gson;
    /**
     * Reads and writes the cached city JSON.
     */
    private final FileModel fileModel;

    /**
     * False until the first attachView, which only sets it and shows progress; later attaches load
     * cities and replay steps instead. It is saved and restored with the state.
     */
    private boolean clauseChecked;
    /**
     * Current page as set by goToStep; it is only written to the saved state, and restoreState
     * reads it back into savedPageIndex.
     */
    private int pageIndex;

    /**
     * Result of the last check of each field. A missing entry counts as invalid in anyOf and
     * submitRegister, yet checkFields returns true for it. Both synchronous checks and API
     * callbacks write to it.
     */
    private final HashMap<RegisterField,Boolean> validityMap;
    // number of field checks started and number of them already finished
    private int pendingCount;
    private int checkedCount;

    /**
     * A value of -1 means there is nothing to replay; otherwise attachView shows steps 0 through
     * this index in order.
     */
    private int savedPageIndex;

    /**
     * Receives onResult for the first-group fields checked in checkFields; init clears it.
     */
    private RegisterContract.RegisterResultCallback fieldStatusView;
    /**
     * Receives onCheck for the fields in saveMemberData and for IDENTITY in checkFields; clearData
     * clears it.
     */
    private RegisterContract.RegisterCheckCallback fieldErrorView;
    /**
     * Cleared by detachView; every call goes through a null check because API callbacks can arrive
     * after detaching.
     */
    private RegisterContract.RegisterView registerView;


    public RegisterPresenter(PaymentApi mApiModule, RegisterData mRegisterData, VerifyData mVerifyData, Gson mGson, FileModel mFileModel) {

        // Starts at -1 so that no restored page is replayed until restoreState supplies one.
        this.savedPageIndex = -1;
        this.validityMap = new HashMap<>();

        this.apiModule = mApiModule;
        this.registerData = mRegisterData;
        this.verifyData = mVerifyData;
        this.gson = mGson;
        this.fileModel = mFileModel;
    }

    public final RegisterData getRegisterData() {
        return registerData;
    }

    public final PaymentApi getApiModule() {
        return apiModule;
    }

    public final VerifyData getVerifyData() {
        return verifyData;
    }

    public final FileModel getFileModel() {
        return fileModel;
    }

    // Called after each field check; once all pending checks are done, moves on when every field is valid.
    private void tryFinishValidation(){
        // Each finished check counts once, whether it ended synchronously in checkFields or later
        // in a FieldValidationCallback.
        checkedCount++;
        // pendingCount is 0 outside a submit round, so single-field checks triggered elsewhere
        // only raise checkedCount and never advance the page; submitRegister resets both counters.
        // Example: two invalid fields give pendingCount 2, the first result makes checkedCount 1
        // and nothing happens, and the second makes it 2 and the round is evaluated.
        if (checkedCount >= pendingCount && pendingCount != 0) {

            // With pendingCount back at 0, further replies cannot re-enter this block until the
            // next submit counts again.
            pendingCount = 0;
            checkedCount = 0;

            // Looks at the stored results of all six first-group fields, not only those checked
            // this round, so a field still marked invalid from earlier keeps the view on the
            // current step.
            boolean errorOccurred =
                    anyOf(
                            RegisterField.NAME,
                            RegisterField.ACCOUNT,
                            RegisterField.PASSWORD,
                            RegisterField.PASSWORD2,
                            RegisterField.PHONE,
                            RegisterField.EMAIL
                    );

            if (errorOccurred == false) {
                if (registerView != null) {
                    registerView.showStep(1);
                }
            }

            // refreshData runs whether or not the step changed, so the view redraws with the
            // latest per-field results.
            if (registerView != null) {
                registerView.refreshData();
            }
        }
    }

    // Returns true when any of the given fields is not marked valid.
    private boolean anyOf(RegisterField... keys) {
        // Scans every key without stopping early; one missing or false entry is enough to make the
        // result true.
        boolean result = false;
        for (RegisterField key : keys) {
            Boolean valid = validityMap.get(key);
            if (valid == null || !valid) {
                result = true;
            }
        }
        return result;
    }

    // Returns the number of days of the given month in the given year.
    @Override
    public int resolveStep(int year, int month) {

        // The flag from AmountFormatter.isEnabled(year) is only consulted for February, where it
        // picks 29 over 28.
        boolean leapYear = AmountFormatter.isEnabled(year);

        // Example: month 2 with the flag set gives 29, month 9 gives 30 and month 12 gives 31; any
        // month outside 1 to 12 also falls through to 31, since no range check is made.
        if (month == 2) {
            return leapYear ? 29 : 28;
        } else if (month == 4 || month == 6 || month == 9 || month == 11) {
            return 30;
        } else {
            return 31;
        }
    }

    /**
     * Stores the form data, clause flag and current page under the keys restoreState reads back,
     * then lets the base class add its own entries; the cast throws ClassCastException if
     * registerData is not Parcelable.
     */
    @Override
    public Bundle saveState(Bundle bundle) {
        bundle.putParcelable("INTENT_REGISTER_DATA", (Parcelable)this.registerData);
        bundle.putBoolean("IS_CHECK_CLAUSE", this.clauseChecked);
        bundle.putInt("INDEX_PAGE", this.pageIndex);

        return super.saveState(bundle);
    }

    /**
     * Drops the field result callback; first-group results reach no view until setResultCallback
     * is called again.
     */
    @Override
    public void init() {
        this.fieldStatusView = (RegisterContract.RegisterResultCallback) null;
    }

    /**
     * Only records the index and shows nothing; the value matters when state is saved.
     */
    @Override
    public void goToStep(int index) {
        this.pageIndex = index;
    }

    /**
     * Registering the result callback also shows step 0, the page whose fields report through it.
     */
    @Override
    public void setResultCallback(RegisterContract.RegisterResultCallback view) {
        this.fieldStatusView = view;

        if (this.registerView != null) {
            this.registerView.showStep(0);
        }

    }

    /**
     * Registering the check callback also shows step 1, whose fields report through saveMemberData
     * and IDENTITY checks.
     */
    @Override
    public void setCheckCallback(RegisterContract.RegisterCheckCallback view) {
        this.fieldErrorView = view;

        if (this.registerView != null) {
            this.registerView.showStep(1);
        }

    }

    /**
     * Keeps the view, then takes one of two branches: the first attach just sets the clause flag
     * and shows progress, and later attaches load city data when it is missing and replay restored
     * steps.
     */
    @Override
    public void attachView(RegisterContract.RegisterView view) {
        this.registerView = view;

        if (this.clauseChecked == false) {
            this.clauseChecked = true;

            if (this.registerView != null) {
                this.registerView.showProgress();
            }

        } else {
            // A non-null array means cities are already present, for example from restored data,
            // so neither the cache nor the network is touched.
            String[] cityNames = this.registerData.getCityNames();
            if (cityNames == null) {
                String text = this.fileModel.readCityJson();
                // An empty cache file means no earlier reply was saved, so the API is asked and
                // its JSON kept for the next time.
                boolean empty = text.length() == 0;

                if (empty) {

                    if (this.registerView != null) {
                        this.registerView.hideProgress();
                    }

                    // The handler is built with the view as it is at call time; onJson gets the
                    // reply as a JSON string and onSuccess gets the parsed array.
                    apiModule.requestCities((ApiCallback)(new ApiResponseHandler((AsyncView)RegisterPresenter.this.registerView, 0, null, 6, null) {
                        @Override
                        public void onJson(String json) {
                            (new Thread((Runnable)(new Runnable() {
                                @Override
                                public final void run() {
                                    RegisterPresenter.this.getFileModel().saveCityJson(json);
                                }
                            }))).start();

                        }

                        @Override
                        public void onSuccess(CityTownList[] cityArray) {
                            // Converts each CityTownList into a City with its Town list, storing
                            // each town's getCity value as the area code. Example: 2 cities with 3
                            // and 5 towns yield 2 City objects holding 3 and 5 Town objects.
                            int size = cityArray.length;
                            ArrayList dataArray = new ArrayList(size);

                            for (int index = 0; index < size; ++index) {

                                City itemCity = new City();
                                itemCity.setName(cityArray[index].getCityName());

                                int index2 = 0;
                                int length = cityArray[index].getTownArray().length;
                                ArrayList<City.Town> dataArray2 = new ArrayList<>(length);

                                while (index2 < length) {
                                    City.Town town = new City.Town();
                                    town.setZipCode(cityArray[index].getTownArray()[index2].getZipCode());
                                    town.setAreaCode(cityArray[index].getTownArray()[index2].getCity());
                                    town.setName(cityArray[index].getTownArray()[index2].getTown());

                                    dataArray2.add(town);
                                    ++index2;
                                }

                                itemCity.setTowns((List)dataArray2);
                                dataArray.add(itemCity);
                            }

                            // Once the cities are stored, getCityNames and getDistrictNames answer
                            // from registerData, and refreshData redraws the pickers.
                            RegisterPresenter.this.getRegisterData().setCities((List) dataArray);
                            if (RegisterPresenter.this.registerView != null) {
                                RegisterPresenter.this.registerView.refreshData();
                            }
                        }
                    }));
                } else {

                    // The cached text goes through the same handler type as a network reply,
                    // tagged with response code MEM_29, and the onSuccess below receives the
                    // CityTownList array.
                    JsonParseUtil.INSTANCE.parseJson(this.gson, PaymentApi.ResponseCode.MEM_29, text,
                            (ApiCallback)(new ApiResponseHandler((AsyncView)RegisterPresenter.this.registerView, 0, null, 6, null) {
                        @Override
                        public void onSuccess(CityTownList[] cityArray) {
                            // Same conversion as for the network reply, but this path does not
                            // call refreshData.
                            int size = cityArray.length;
                            ArrayList dataArray = new ArrayList(size);

                            for (int index = 0; index < size; ++index) {

                                City itemCity = new City();
                                itemCity.setName(cityArray[index].getCityName());

                                int index2 = 0;
                                int length = cityArray[index].getTownArray().length;
                                ArrayList<City.Town> dataArray2 = new ArrayList<>(length);

                                while (index2 < length) {
                                    City.Town town = new City.Town();
                                    town.setZipCode(cityArray[index].getTownArray()[index2].getZipCode());
                                    town.setAreaCode(cityArray[index].getTownArray()[index2].getCity());
                                    town.setName(cityArray[index].getTownArray()[index2].getTown());

                                    dataArray2.add(town);
                                    ++index2;
                                }

                                itemCity.setTowns((List)dataArray2);
                                dataArray.add(itemCity);
                            }

                            RegisterPresenter.this.getRegisterData().setCities((List) dataArray);
                        }
                    }));
                }


            }

            // replay the pages that were shown before the state was restored
            if (this.savedPageIndex != -1) {
                int step = 0;
                int destinationStep = this.savedPageIndex;
                // Example: savedPageIndex 2 shows steps 0, 1 and 2 in that order, because the
                // do-while compares before incrementing. A negative index other than -1 shows
                // nothing. savedPageIndex is not reset afterwards, so each later attach replays
                // again.
                if (step <= destinationStep) {
                    do {
                        if (this.registerView != null) {
                            this.registerView.showStep(step);
                        }
                    } while(step++ != destinationStep);
                }
            }
        }

    }

    /**
     * Runs one validation round for the first-group fields; field names the input that just
     * changed and must be rechecked even when it is marked valid.
     */
    @Override
    public void submitRegister(RegisterField field, String acc, String pwd, String pwd2, String name, String phone, String email) {
        if (this.registerView != null) {
            this.registerView.hideProgress();
        }

        // Both counters restart so that results from an earlier round do not count toward this
        // one.
        this.pendingCount = 0;
        this.checkedCount = 0;
        // Previous form contents are cleared before the six typed values are stored.
        this.registerData.clear();

        this.registerData.setMemberAccount(acc);
        this.registerData.setPassword(pwd);
        this.registerData.setConfirmPassword(pwd2);
        this.registerData.setMobile(phone);
        this.registerData.setEmail(email);
        this.registerData.setMemberName(name);


        // Forcing the changed field to false makes both loops below recheck it.
        if (field!= null) {
            this.validityMap.put(field, false);
        }

        boolean errorOccurred = false;

        RegisterField[] fields = new RegisterField[] {RegisterField.NAME,
                                                      RegisterField.ACCOUNT,
                                                      RegisterField.PASSWORD,
                                                      RegisterField.PASSWORD2,
                                                      RegisterField.PHONE,
                                                      RegisterField.EMAIL};

        // All invalid fields are counted before any check starts. Synchronous checks, such as
        // NAME, PASSWORD2 and the failing local branches, call tryFinishValidation at once. If the
        // count were still growing, the first of them would see checkedCount >= pendingCount and
        // close the round early.
        for (RegisterField key : fields) {
            Boolean valid = validityMap.get(key);
            if (valid == null || !valid) {
                ++this.pendingCount;
                errorOccurred = true;
            }
        }

        for (RegisterField key : fields) {
            Boolean valid = validityMap.get(key);

            if (valid == null || !valid) {
                // Builds each field's inputs in the order checkFields reads them: PASSWORD gets
                // the account then the password, and PASSWORD2 gets the password then the
                // confirmation.
                String[] selection;

                switch (key) {
                    case NAME:
                        selection = new String[] {name};
                        break;
                    case ACCOUNT:
                        selection = new String[] {acc};
                        break;
                    case PASSWORD:
                        selection = new String[] {acc, pwd};
                        break;
                    case PASSWORD2:
                        selection = new String[] {pwd, pwd2};
                        break;
                    case PHONE:
                        selection = new String[] {phone};
                        this.checkFields(key, selection);
                        continue;
                    case EMAIL:
                        selection = new String[] {email};
                        this.checkFields(key, selection);
                        continue;
                    // Any key outside the six listed returns from the whole method, leaving the
                    // remaining fields unchecked.
                    default:
                        return;
                }

                this.checkFields(key, selection);
            }
        }


        // When errors remain, moving to the next page is left to tryFinishValidation once the last
        // check reports.
        if (errorOccurred) {
            return;
        }


        // Every field was already valid, so no check ran and step 1 is shown directly here.
        if (this.registerView != null) {
            this.registerView.refreshData();
        }

        if (this.registerView != null) {
            this.registerView.showStep(1);
        }
    }

    /**
     * Checks the second-group inputs one by one, reporting each through fieldErrorView, and
     * submits only when none failed. All checks run even after a failure, so every field shows its
     * own state.
     */
    @Override
    public void saveMemberData(String id, boolean hasIdPic, String idPlace,
                               String idType, String idYear, String idMonth, String idDay,
                               String city, String town, String address,
                               String country, String year, String month, String day) {

        boolean hasError;

        // The birth-year branch is the first to assign hasError; every later branch only ever sets
        // it to true.
        if (year.length() == 0) {
            if (this.fieldErrorView != null) {
                this.fieldErrorView.onCheck(RegisterField.BIRTH_YEAR, false, "未填");
            }
            hasError = true;
        } else {
            if (this.fieldErrorView != null) {
                this.fieldErrorView.onCheck(RegisterField.BIRTH_YEAR, true, null);
            }
            hasError = false;
        }

        if (month.length() == 0) {
            if (this.fieldErrorView != null) {
                this.fieldErrorView.onCheck(RegisterField.BIRTH_MONTH, false, "未填");
            }
            hasError = true;
        } else {
            if (this.fieldErrorView != null) {
                this.fieldErrorView.onCheck(RegisterField.BIRTH_MONTH, true, null);
            }
        }

        if (day.length() == 0) {
            if (this.fieldErrorView != null) {
                this.fieldErrorView.onCheck(RegisterField.BIRTH_DATE, false, "未填");
            }
            hasError = true;
        } else {
            if (this.fieldErrorView != null) {
                this.fieldErrorView.onCheck(RegisterField.BIRTH_DATE, true, null);
            }
        }

        if (country.length() == 0) {
            if (this.fieldErrorView != null) {
                this.fieldErrorView.onCheck(RegisterField.COUNTRY, false, "未填");
            }
            hasError = true;
        } else {
            if (this.fieldErrorView != null) {
                this.fieldErrorView.onCheck(RegisterField.COUNTRY, true, null);
            }
        }

        if (idPlace.length() == 0) {
            if (this.fieldErrorView != null) {
                this.fieldErrorView.onCheck(RegisterField.ID_PLACE, false, "未填");
            }
            hasError = true;
        } else {
            // Clearing the code first means a name that selectIdPlace cannot match leaves it
            // empty, so it is reported as an error rather than keeping an older code.
            this.registerData.setIdPlace("");
            this.registerData.selectIdPlace(idPlace);
            String idPlaceCode = this.registerData.getIdPlace();
            if (idPlaceCode.length() != 0) {
                if (this.fieldErrorView != null) {
                    this.fieldErrorView.onCheck(RegisterField.ID_PLACE, true, null);
                }
            } else {
                if (this.fieldErrorView != null) {
                    this.fieldErrorView.onCheck(RegisterField.ID_PLACE, false, "錯誤");
                }
                hasError = true;
            }
        }

        if (idType.length() == 0) {
            if (this.fieldErrorView != null) {
                this.fieldErrorView.onCheck(RegisterField.ID_TYPE, false, "未填");
            }
            hasError = true;
        } else {
            this.registerData.setIdType(idType);
            // A getIdType of -1 is treated as a type text that setIdType could not map.
            if (this.registerData.getIdType() != -1) {
                if (this.fieldErrorView != null) {
                    this.fieldErrorView.onCheck(RegisterField.ID_TYPE, true, null);
                }
            } else {
                if (this.fieldErrorView != null) {
                    this.fieldErrorView.onCheck(RegisterField.ID_TYPE, false, "錯誤");
                }
                hasError = true;
            }
        }

        // IDENTITY goes through checkFields, which reports via fieldErrorView and returns its
        // result directly, without touching validityMap or the counters.
        if (!this.checkFields(RegisterField.IDENTITY, new String[]{id})) {
            hasError = true;
        }

        if (idYear.length() == 0) {
            if (this.fieldErrorView != null) {
                this.fieldErrorView.onCheck(RegisterField.ID_YEAR, false, "未填");
            }
            hasError = true;
        } else {
            if (this.fieldErrorView != null) {
                this.fieldErrorView.onCheck(RegisterField.ID_YEAR, true, null);
            }
        }

        if (idMonth.length() == 0) {
            if (this.fieldErrorView != null) {
                this.fieldErrorView.onCheck(RegisterField.ID_MONTH, false, "未填");
            }
            hasError = true;
        } else {
            if (this.fieldErrorView != null) {
                this.fieldErrorView.onCheck(RegisterField.ID_MONTH, true, null);
            }
        }

        if (idDay.length() == 0) {
            if (this.fieldErrorView != null) {
                this.fieldErrorView.onCheck(RegisterField.ID_DATE, false, "未填");
            }
            hasError = true;
        } else {
            if (this.fieldErrorView != null) {
                this.fieldErrorView.onCheck(RegisterField.ID_DATE, true, null);
            }
        }

        if (city.length() == 0) {
            if (this.fieldErrorView != null) {
                this.fieldErrorView.onCheck(RegisterField.ADDRESS_CITY, false, "未填");
            }
            hasError = true;
        } else {
            if (this.fieldErrorView != null) {
                this.fieldErrorView.onCheck(RegisterField.ADDRESS_CITY, true, null);
            }
        }

        if (town.length() == 0) {
            if (this.fieldErrorView != null) {
                this.fieldErrorView.onCheck(RegisterField.ADDRESS_TOWN, false, "未填");
            }
            hasError = true;
        } else {
            if (this.fieldErrorView != null) {
                this.fieldErrorView.onCheck(RegisterField.ADDRESS_TOWN, true, null);
            }
        }

        if (address.length() == 0) {
            if (this.fieldErrorView != null) {
                this.fieldErrorView.onCheck(RegisterField.ADDRESS_DETAIL, false, "未填");
            }
            hasError = true;
        } else {
            if (this.fieldErrorView != null) {
                this.fieldErrorView.onCheck(RegisterField.ADDRESS_DETAIL, true, null);
            }
        }

        // Any failure stops here, so nothing is stored and no request is sent.
        if (hasError) {
            return;
        }

        // Only emptiness was checked above for these numeric strings; Integer.parseInt throws
        // NumberFormatException for non-digit text.
        this.registerData.setBirthYear(Integer.parseInt(year));
        this.registerData.setBirthMonth(Integer.parseInt(month));
        this.registerData.setBirthDay(Integer.parseInt(day));
        this.registerData.selectNation(country);
        // selectIdPlace and setIdType run again with the same values used during the checks above.
        this.registerData.selectIdPlace(idPlace);
        this.registerData.setIdType(idType);
        this.registerData.setHasIdPic(hasIdPic);
        this.registerData.setPersonId(id);
        this.registerData.setIdYear(Integer.parseInt(idYear));
        this.registerData.setIdMonth(Integer.parseInt(idMonth));
        this.registerData.setIdDay(Integer.parseInt(idDay));
        this.registerData.setComCity(city);
        this.registerData.setComDistrict(town);
        this.registerData.setComAddr(address);

        if (this.registerView != null) {
            this.registerView.hideProgress();
        }

        PaymentApi api = this.apiModule;
        // toMap builds the request body from the values stored here and in submitRegister.
        HashMap<String, Object> map = this.registerData.toMap();
        api.submitRegister(map, (ApiCallback)(new ApiResponseHandler((AsyncView)this.registerView, 0, null, 6, null) {

            @Override
            public void onFailure(ApiResponse response) {
                if (RegisterPresenter.this.registerView != null) {
                    RegisterPresenter.this.registerView.refreshData();
                }

                // A switch on a String throws NullPointerException if the status is null. MEM10101
                // opens the register-failed dialog, IDN10003 marks the identity field with the
                // server message, UTH00001 opens the submitted dialog, and any other status shows
                // the server message.
                String status = response.getStatus();
                switch (status) {
                    case "MEM10101":
                        if (RegisterPresenter.this.registerView != null) {
                            RegisterPresenter.this.registerView.showRegisterFailedDialog();
                        }
                        return;
                    case "IDN10003":
                        if (RegisterPresenter.this.fieldErrorView != null) {
                            RegisterPresenter.this.fieldErrorView.onCheck(RegisterField.IDENTITY, false, response.getMessage());
                        }
                        return;
                    case "UTH00001":
                        if (RegisterPresenter.this.registerView != null) {
                            RegisterPresenter.this.registerView.showSubmittedDialog();
                        }
                        return;
                }

                if (RegisterPresenter.this.registerView != null) {
                    RegisterPresenter.this.registerView.showMessage(response.getMessage());
                }

            }

            @Override
            public void onStringData(String data) {
                // The registration reply's string data is passed straight into verifyEmail
                // together with the stored email, and that second call decides whether the flow
                // reaches step 2.
                Logger.log("##DEV##", "MEM03 DATA: " + data);
                PaymentApi verifyApi = RegisterPresenter.this.getApiModule();
                String email = RegisterPresenter.this.getRegisterData().getEmail();
                verifyApi.verifyEmail(0, data, email, (ApiCallback)(new ApiResponseHandler((AsyncView)RegisterPresenter.this.registerView, 0, null, 6, null) {

                    @Override
                    public void onSuccess(SessionInfo data) {
                        // Copies the email and phone from registerData, and the session id from
                        // the reply, into verifyData before showing step 2.
                        super.onSuccess(data);
                        VerifyData verify = RegisterPresenter.this.getVerifyData();
                        String value = RegisterPresenter.this.getRegisterData().getEmail();
                        verify.setEmail(value);
                        verify = RegisterPresenter.this.getVerifyData();
                        value = RegisterPresenter.this.getRegisterData().getMobile();
                        verify.setPhone(value);
                        RegisterPresenter.this.getVerifyData().setData(data.getSessionId());
                        if (RegisterPresenter.this.registerView != null) {
                            RegisterPresenter.this.registerView.showStep(2);
                        }

                        if (RegisterPresenter.this.registerView != null) {
                            RegisterPresenter.this.registerView.refreshData();
                        }

                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        if (RegisterPresenter.this.registerView != null) {
                            RegisterPresenter.this.registerView.refreshData();
                        }

                        // Handled the same way as the registration failure, except that there is
                        // no IDN10003 case, so that status falls through to the generic message.
                        String status = response.getStatus();
                        switch (status) {
                            case "MEM10101":
                                if (RegisterPresenter.this.registerView != null) {
                                    RegisterPresenter.this.registerView.showRegisterFailedDialog();
                                }
                                return;
                            case "UTH00001":
                                if (RegisterPresenter.this.registerView != null) {
                                    RegisterPresenter.this.registerView.showSubmittedDialog();
                                }
                                return;
                        }

                        if (RegisterPresenter.this.registerView != null) {
                            RegisterPresenter.this.registerView.showMessage(response.getMessage());
                        }

                    }
                }));
            }
        }));
    }

    /**
     * Checks one field. IDENTITY reports through fieldErrorView and returns at once. First-group
     * fields write validityMap and report through fieldStatusView. Each such check counts toward
     * the round through tryFinishValidation, either immediately or when an API reply arrives.
     */
    @Override
    public boolean checkFields(RegisterField type, String... data) {
        Boolean valid;
        switch (type) {
            case IDENTITY:
                // Three outcomes, each reported once: empty, accepted by
                // AmountFormatter.isValidIdNumber, or rejected with a format message.
                if (data[0].length() == 0) {
                    if (this.fieldErrorView != null) {
                        this.fieldErrorView.onCheck(type, false, "未填");
                    }
                    return false;
                }
                if (AmountFormatter.isValidIdNumber(data[0])) {
                    if (this.fieldErrorView != null) {
                        this.fieldErrorView.onCheck(type, true, null);
                    }
                    return true;
                }
                if (this.fieldErrorView != null) {
                    this.fieldErrorView.onCheck(type, false, "身分證字號格式不正確");
                }
                return false;
            case NAME:
                if (data[0].length() > 0) {
                    if (AmountFormatter.isChineseName(data[0])) {
                        this.validityMap.put(type, true);
                        if (this.fieldStatusView != null) {
                            this.fieldStatusView.onResult(type, true, (String)null);
                        }
                    } else {
                        this.validityMap.put(type, false);
                        if (this.fieldStatusView != null) {
                            this.fieldStatusView.onResult(type, false, "請輸入中文");
                        }
                    }
                } else {
                    this.validityMap.put(type, false);
                    if (this.fieldStatusView != null) {
                        this.fieldStatusView.onResult(type, false, "未填");
                    }
                }

                // NAME finishes synchronously, so its check is counted right here.
                this.tryFinishValidation();
                valid = this.validityMap.get(type);
                // For synchronous fields the entry was just written, so this returns the fresh
                // result; a missing entry would return true.
                return valid != null ? valid.booleanValue() : true;
            case PASSWORD2:
                // data[0] is the password and data[1] the confirmation; an empty confirmation
                // fails before the comparison, and Objects.equals also treats two nulls as equal.
                if (data[1].length() == 0) {
                    this.validityMap.put(type, false);
                    if (this.fieldStatusView != null) {
                        this.fieldStatusView.onResult(type, false, "未填");
                    }
                } else if (Objects.equals(data[0], data[1])) {
                    this.validityMap.put(type, true);
                    if (this.fieldStatusView != null) {
                        this.fieldStatusView.onResult(type, true, (String)null);
                    }
                } else {
                    this.validityMap.put(type, false);
                    if (this.fieldStatusView != null) {
                        this.fieldStatusView.onResult(type, false, "再次密碼不同");
                    }
                }

                this.tryFinishValidation();
                valid = this.validityMap.get(type);
                return valid != null ? valid.booleanValue() : true;
            case PASSWORD:
                // data[0] is the account and data[1] the password. A password of 8 characters or
                // more goes to the server check, which counts the field when its reply arrives, so
                // that branch does not call tryFinishValidation here.
                if (data[1].length() == 0) {
                    this.validityMap.put(type, false);
                    if (this.fieldStatusView != null) {
                        this.fieldStatusView.onResult(type, false, "未填");
                    }
                    this.tryFinishValidation();
                } else if (data[1].length() >= 8) {
                    this.apiModule.checkPassword(data[0], data[1], (ApiCallback)(new FieldValidationCallback(type, this.fieldStatusView, this.registerView)));
                } else {
                    this.validityMap.put(type, false);
                    if (this.fieldStatusView != null) {
                        this.fieldStatusView.onResult(type, false, "密碼長度不可小於8碼");
                    }
                    this.tryFinishValidation();
                }

                // On the server branch this reads the entry from before the request, since the
                // reply has not arrived yet.
                valid = this.validityMap.get(type);
                return valid != null ? valid.booleanValue() : true;
            case ACCOUNT:
                if (data[0].length() == 0) {
                    this.validityMap.put(type, false);
                    if (this.fieldStatusView != null) {
                        this.fieldStatusView.onResult(type, false, "未填");
                    }
                    this.tryFinishValidation();
                } else if (data[0].length() >= 6 && data[0].length() <= 20) {
                    this.apiModule.checkField(type.getValuse(), data[0], (ApiCallback)(new FieldValidationCallback(type, this.fieldStatusView, this.registerView)));
                } else {
                    this.validityMap.put(type, false);
                    if (this.fieldStatusView != null) {
                        this.fieldStatusView.onResult(type, false, "帳號長度限6-20個字");
                    }
                    this.tryFinishValidation();
                }

                valid = this.validityMap.get(type);
                return valid != null ? valid.booleanValue() : true;
            case EMAIL:
                if (data[0].length() == 0) {
                    this.validityMap.put(type, false);
                    if (this.fieldStatusView != null) {
                        this.fieldStatusView.onResult(type, false, "未填");
                    }
                    this.tryFinishValidation();
                } else if (Patterns.EMAIL_ADDRESS.matcher((CharSequence)data[0]).matches()) {
                    this.apiModule.checkField(type.getValuse(), data[0], (ApiCallback)(new FieldValidationCallback(type, this.fieldStatusView, this.registerView)));
                } else {
                    this.validityMap.put(type, false);
                    if (this.fieldStatusView != null) {
                        this.fieldStatusView.onResult(type, false, "電子信箱格式不正確");
                    }
                    this.tryFinishValidation();
                }

                valid = this.validityMap.get(type);
                return valid != null ? valid.booleanValue() : true;
            case PHONE:
                if (data[0].length() == 0) {
                    this.validityMap.put(type, false);
                    if (this.fieldStatusView != null) {
                        this.fieldStatusView.onResult(type, false, "未填");
                    }
                    this.tryFinishValidation();
                } else if ((new Regex("[0][9][0-9]{8}")).matches((CharSequence)data[0])) {
                    this.apiModule.checkField(type.getValuse(), data[0], (ApiCallback)(new FieldValidationCallback(type, this.fieldStatusView, this.registerView)));
                } else {
                    this.validityMap.put(type, false);
                    if (this.fieldStatusView != null) {
                        this.fieldStatusView.onResult(type, false, "手機號碼格式不正確");
                    }
                    this.tryFinishValidation();
                }

                valid = this.validityMap.get(type);
                return valid != null ? valid.booleanValue() : true;
            // Other fields return true without any report and are not counted.
            default:
                return true;
        }
    }

    /**
     * attachView treats a null from the same registerData getter as the signal to load cities.
     */
    @Override
    public String[] getCityNames() {
        String[] cities = this.registerData.getCityNames();
        return cities;
    }

    @Override
    public String[] getDistrictNames(String city) {
        String[] towns = this.registerData.getDistrictNames(city);
        return towns;
    }

    @Override
    public String[] getCardTypes() {
        String[] types = this.registerData.getCardTypes();
        return types;
    }

    @Override
    public String[] getCountryNames() {
        String[] countries = this.registerData.getCountryNames();
        return countries;
    }

    @Override
    public String[] getPlaceNames() {
        String[] places = this.registerData.getPlaceNames();
        return places;
    }

    /**
     * Reads back what saveState wrote. The page index goes into savedPageIndex, or -1 when absent,
     * so the next attachView replays it. A restored clause flag makes that attach take the loading
     * branch.
     */
    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);

        Parcelable parcelable = bundle.getParcelable("INTENT_REGISTER_DATA");
        this.registerData = (RegisterData)parcelable;
        this.clauseChecked = bundle.getBoolean("IS_CHECK_CLAUSE");
        this.savedPageIndex = bundle.getInt("INDEX_PAGE", -1);

    }

    /**
     * Only the view is dropped. Pending API callbacks still run and update validityMap, but skip
     * view calls through their null checks.
     */
    @Override
    public void detachView() {

        this.registerView = (RegisterContract.RegisterView)null;

    }

    /**
     * Only the check callback is cleared here; init clears the result callback.
     */
    @Override
    public void clearData() {

        this.fieldErrorView = (RegisterContract.RegisterCheckCallback)null;

    }

    /**
     * Reply handler for a server-side field check; as an inner class it writes the presenter's
     * validityMap and counters. It keeps the status callback passed at creation, so replacing
     * fieldStatusView later does not redirect replies already on their way.
     */
    public final class FieldValidationCallback extends ApiResponseHandler {

        private final RegisterField fieldType;
        private final RegisterContract.RegisterResultCallback fieldStatusView;

        public FieldValidationCallback(final RegisterField type, final RegisterContract.RegisterResultCallback statusView, final RegisterContract.RegisterView view) {
            // Hands the view captured at request time to the base handler.
            super((AsyncView)view, 0, null, 6, null);
            this.fieldType = type;
            this.fieldStatusView = statusView;
        }

        @Override
        public void onSuccess(ApiResponse response) {
            super.onSuccess(response);
            // The field is marked valid before counting, so tryFinishValidation sees the new
            // result when this is the last pending reply.
            RegisterPresenter.this.validityMap.put(this.fieldType, true);
            if (this.fieldStatusView != null) {
                this.fieldStatusView.onResult(this.fieldType, true, (String)null);
            }

            RegisterPresenter.this.tryFinishValidation();
        }

        @Override
        public void onFailure(ApiResponse response) {
            // status MEM10041 on the phone field counts as a successful check
            if ("MEM10041".equals(response.getStatus()) && this.fieldType == RegisterField.PHONE) {
                // The synthetic success goes through onSuccess, so the field is marked valid,
                // reported and counted exactly like a real success.
                this.onSuccess(new ApiResponse("MEM1", "SUCCESS", "", null));
            } else {
                // Any other failure marks the field invalid and shows the server's message for it,
                // then counts it toward the round.
                RegisterPresenter.this.validityMap.put(this.fieldType, false);
                if (this.fieldStatusView != null) {
                    this.fieldStatusView.onResult(this.fieldType, false, response.getMessage());
                }

                RegisterPresenter.this.tryFinishValidation();
            }

        }
    }
}
