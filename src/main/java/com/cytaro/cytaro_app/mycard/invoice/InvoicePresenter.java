/*
 * Drives an invoice form: it loads a city and town list, tracks which city and town are picked,
 * restores saved carrier codes and a saved love code from preferences, and on save validates the
 * form and hands the filled Invoice to the view. attachView pushes the current state to the view
 * and, when no list is loaded yet, starts loadCities on a background thread. The selection and
 * type handlers then update the shared selection indices, loveCode and invoice fields, and
 * onSaveInvoice reads them as those calls left them. View calls are guarded by null checks because
 * detachView clears the view while the city load may still call back.
 */
package com.cytaro.cytaro_app.mycard.invoice;

import com.google.gson.Gson;
import com.cytaro.storage.FileModel;
import com.cytaro.module.JsonParseUtil;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.CardInvoiceInfo;
import com.cytaro.module.data.CityTownList;
import com.cytaro.module.data.Invoice;
import com.cytaro.module.data.MPG02Credit;
import com.cytaro.module.data.MPG02MerInfo;
import com.cytaro.module.data.MPG02TradeInfo;
import com.cytaro.module.data.TownZipInfo;
import com.cytaro.module.objects.LoveCode;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.pref.PrefsStore;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class InvoicePresenter extends BasePresenter implements InvoiceContract.InvoicePresenter {
    private final UserData userData;
    private final FileModel fileModel;
    private final String itemName;
    private final PaymentApi apiModule;
    private final MPG02MerInfo merchantInfo;
    private final Gson gson;
    private final PrefsStore prefModel;
    private final MPG02TradeInfo tradeInfo;
    private final MPG02Credit[] credits;
    /**
     * Holds indices into cities: the city index picks an entry, and the town index picks a town
     * within that entry.
     */
    private final InvoiceContract.AddressParams selection;
    /**
     * A single Invoice instance that the type and carrier handlers and onSaveInvoice change in
     * place, then pass to showInvoice.
     */
    private final Invoice invoice;

    /**
     * Null until loadCities' handler delivers the list; every lookup through selection indices
     * goes into this array.
     */
    private CityTownList[] cities;
    private LoveCode loveCode;

    /**
     * Null while detached, so each call on it is checked first.
     */
    private InvoiceContract.InvoiceView view;

    public InvoicePresenter(UserData userData,
                            FileModel fileModel,
                            String itemName,
                            PaymentApi apiModule,
                            MPG02MerInfo merchantInfo,
                            Gson gson,
                            PrefsStore prefModel,
                            MPG02TradeInfo tradeInfo,
                            MPG02Credit[] credits) {
        super(userData);

        this.userData = userData;
        this.fileModel = fileModel;
        this.itemName = itemName;
        this.apiModule = apiModule;
        this.merchantInfo = merchantInfo;
        this.gson = gson;
        this.prefModel = prefModel;
        this.tradeInfo = tradeInfo;
        this.credits = credits;
        // Selection starts with no city and no town (-1) until loadCities or onCarrierSelected
        // changes it.
        this.selection = new InvoiceContract.AddressParams();
        this.invoice = new CardInvoiceInfo(
                0,null,null,null,null,null,null,
                null,null,null,null,null,null,
                null,null,null,null,null,
                null,null,1048575,null
        ).toInvoice();
        this.loveCode = new LoveCode();
    }

    /**
     * Reads the cached city JSON first and parses it locally; only when the cache is empty does it
     * fetch the list from the network. The status set on the handler tells onJson which source was
     * used, so only network data is written back to the cache.
     */
    private void loadCities() {
        new Thread(() -> {
            final String json = getFileModel().readCityJson();

            final ApiResponseHandler handler = new ApiResponseHandler((AsyncView) view, 0, null, 6, null) {
                @Override
                public void onJson(final String json2) {
                    // status 1: the list came from the network, so cache it
                    if (getStatus() == 1) {
                        (new Thread(() -> getFileModel().saveCityJson(json2))).start();
                    }
                }

                @Override
                public void onSuccess(final CityTownList[] cityArray) {
                    InvoicePresenter.this.cities = cityArray;
                    final InvoiceContract.InvoiceView view1 = InvoicePresenter.this.view;
                    if (view1 != null) {
                        final String[] names = new String[cityArray.length];
                        for (int i = 0, len = names.length; i < len; i++) {
                            names[i] = cityArray[i].getCityName();
                        }
                        view1.showCarrierOptions(names);
                    }
                    // Preselects the entry whose city and town names equal the user's stored city
                    // and town; the loops do not break, so if several towns match, the last one
                    // wins. Without a match the selection keeps its current values.
                    for (int i = 0, len = cityArray.length; i < len; i++) {
                        if (Objects.equals(getUserData().getCity(), cityArray[i].getCityName())) {
                            for (int j = 0; j < cityArray[i].getTownArray().length; j++) {
                                final TownZipInfo townZipInfo = cityArray[i].getTownArray()[j];
                                if (Objects.equals(getUserData().getTown(), townZipInfo.getTown())) {
                                    InvoicePresenter.this.selection.setCity(i);
                                    InvoicePresenter.this.selection.setTown(j);
                                }
                            }
                        }
                    }
                }
            };

            // A non-empty cache is parsed with status 0, so onJson skips saving it again.
            if (json.length() > 0) {
                handler.setStatus(0);
                JsonParseUtil.INSTANCE.parseJson(
                        getGson(), PaymentApi.ResponseCode.MEM_29, json, handler);
            } else {
                handler.setStatus(1);
                getApiModule().fetchCityList(handler);
            }

        }).start();
    }

    public final UserData getUserData() {
        return this.userData;
    }

    @Override
    public void onCarrierSelected(final int index) {
        if (cities != null) {
            final String[] towns = new String[cities[index].getTownArray().length];
            for (int i = 0, len = towns.length; i < len; i++) {
                final TownZipInfo townZipInfo = cities[index].getTownArray()[i];
                towns[i] = townZipInfo.getTown() + "(" + townZipInfo.getZipCode() + ")";
            }
            selection.setCity(index);
            selection.setTown(-1);

            if (view != null) {
                view.showTown("");
            }

            if (view != null) {
                view.showCity(cities[index].getCityName());
            }

            if (view != null) {
                view.showLoveCodeOptions(towns);
            }
        }
    }

    @Override
    public void onLoveCodeChanged(final LoveCode loveCode) {
        this.loveCode = loveCode;
    }

    @Override
    public void onCarrierTypeChanged(final CarrierType carrier) {
        // Only records the carrier code on the invoice; carrier-specific input is checked later in
        // onSaveInvoice.
        this.invoice.setCarrier(carrier.type);
        if (view != null) {
            view.showCarrierType(carrier);
        }
    }

    @Override
    public void attachView(final InvoiceContract.InvoiceView view) {
        this.view = view;

        if (this.view != null) {
            view.showSelection(itemName, tradeInfo.getTradeAmount());
        }

        String cityText;
        String areaText;
        cityText = userData.getCity();
        areaText = userData.getTown() + "(" + userData.getZip() + ")";

        if (selection.getCity() != -1) {
            if (cities != null && cities[selection.getCity()] != null
                    && cities[selection.getCity()].getCityName() != null) {
                cityText = cities[selection.getCity()].getCityName();
            } else {
                cityText = userData.getCity();
            }

            areaText = "";
            if (selection.getTown() != -1) {
                final StringBuilder builder = new StringBuilder();
                builder.append(cities
                        != null
                        && cities[selection.getCity()] != null
                        && cities[selection.getCity()].getTownArray() != null
                        && cities[selection.getCity()].getTownArray()[selection.getTown()] != null
                        && cities[selection.getCity()].getTownArray()[selection.getTown()].getTown() != null
                        ? cities[selection.getCity()].getTownArray()[selection.getTown()].getTown()
                        : userData.getTown());
                builder.append('(');
                builder.append(cities
                        != null
                        && cities[selection.getCity()] != null
                        && cities[selection.getCity()].getTownArray() != null
                        && cities[selection.getCity()].getTownArray()[selection.getTown()] != null
                        && cities[selection.getCity()].getTownArray()[selection.getTown()].getZipCode() != null
                        ? cities[selection.getCity()].getTownArray()[selection.getTown()].getZipCode()
                        : userData.getZip());
                builder.append(")");
                areaText = builder.toString();
            }
        }

        if (this.view != null) {
            view.showInvoiceInfo(
                    cityText,
                    areaText,
                    userData.getAddress(),
                    "姓名\n" + userData.getName(),
                    "身分證號\n" + userData.getIdentity(),
                    "手機號碼\n" + userData.getPhone(),
                    "電子信箱\n" + userData.getEmail()
            );
        }

        if (this.view != null) {
            view.showPhone(this.prefModel.getPhoneCarrier());
        }

        if (this.view != null) {
            view.showIdentity(this.prefModel.getCertificateCarrier());
        }

        // Restores the saved love code only when none is set in memory, so a code picked in this
        // session is not overwritten on reattach.
        if (this.loveCode.getCode().length() == 0) {
            final String love = this.prefModel.getLoveCode();
            if (love.length() != 0) {
                // stored as "code,name"
                final List<String> split = Arrays.asList(love.split(",", -1));
                // Splitting with limit -1 keeps empty parts, so "A,B" yields code A and name B,
                // "A," yields code A with an empty name, and "A,B,C" has three parts and is
                // ignored.
                if (split.size() == 2) {
                    this.loveCode.setCode(split.get(0));
                    this.loveCode.setName(split.get(1));
                    if (this.view != null) {
                        view.showName(split.get(0) + "\t" + split.get(1));
                    }
                }
            }
        }

        // Starts the load only when no list is held; cities stays null until the handler's
        // onSuccess runs.
        if (cities == null) {
            loadCities();
        }

        if (this.view != null) {
            view.showAddressArea(InvoiceType.fromInt(invoice.getType()));
        }

        // The carrier picker applies only to the DIGIT type; InvoiceType.fromInt maps unknown type
        // codes to DIGIT.
        if (InvoiceType.fromInt(invoice.getType()) == InvoiceType.DIGIT) {
            if (this.view != null) {
                view.showCarrierType(CarrierType.fromInt(invoice.getCarrier()));
            }
        }
    }

    @Override
    public void onAddressAreaChanged(final InvoiceType type) {
        invoice.setType(type.getType());
        if (this.view != null) {
            view.showAddressArea(type);
        }

    }

    /**
     * Fills the invoice from the form and validates it for its type. On a failed check it shows a
     * message through showMessage and returns, leaving the fields set so far in place. showInvoice is
     * reached only when every check passes.
     */
    @Override
    public void onSaveInvoice(final String address,
                              final String name,
                              final String id,
                              final String phone,
                              final String email,
                              final String phoneCarrier,
                              final String certificateCarrier,
                              final boolean saveLoveCode,
                              final boolean saveCarrierCode,
                              final boolean saveCertificateCode) {
        // Removes the label prefixes that attachView added to these fields for display.
        invoice.setUserName(name.replace("姓名\n", ""));
        invoice.setUserId(id.replace("身分證號\n", ""));
        invoice.setUserPhone(phone.replace("手機號碼\n", ""));
        invoice.setUserEmail(email.replace("電子信箱\n", ""));

        // The 44-character limit applies to every invoice type and is checked before the
        // type-specific checks.
        if (address.length() > 44) {
            if (this.view != null) {
                view.showMessage("地址長度不符合。");
            }
            return;
        }

        // Type 0 checks input that depends on the carrier: carrier 0 needs none, 1 needs the phone
        // code and 2 needs the certificate code. A checked save flag stores that code in
        // preferences, and an unchecked one clears it.
        switch (invoice.getType()) {
            case 0:
                switch (invoice.getCarrier()) {
                    case 0: {
                        break;
                    }
                    case 1:
                        if (phoneCarrier.length() == 0) {
                            if (this.view != null) {
                                view.showMessage("請輸入手機條碼。");
                            }
                            return;
                        } else {
                            invoice.setValue(phoneCarrier);
                            if (saveCarrierCode) {
                                prefModel.setPhoneCarrier(phoneCarrier);
                            } else {
                                prefModel.setPhoneCarrier("");
                            }
                        }
                        break;
                    case 2: {
                        if (certificateCarrier.length() == 0) {
                            if (this.view != null) {
                                view.showMessage("請輸入自然人憑證。");
                            }
                            return;
                        } else {
                            invoice.setValue(certificateCarrier);
                            if (saveCertificateCode) {
                                prefModel.setCertificateCarrier(certificateCarrier);
                            } else {
                                prefModel.setCertificateCarrier("");
                            }
                        }
                        break;
                    }
                }
            // Type 0 also reaches this case once its carrier checks pass, and it stops at this
            // break.
            case 1:
                break;
            case 2: {
                // A donation needs a love code chosen through onLoveCodeChanged or restored in
                // attachView; the saved preference keeps the "code,name" form that attachView
                // parses.
                if (loveCode.getCode().length() > 0) {
                    invoice.setLoveCode(loveCode.getCode());
                    if (saveLoveCode) {
                        prefModel.setLoveCode(loveCode.getCode() + "," + loveCode.getName());
                    } else {
                        prefModel.setLoveCode("");
                    }
                } else {
                    if (this.view != null) {
                        view.showMessage("請選擇愛心碼。");
                    }
                    return;
                }
                break;
            }
        }

        // && binds tighter than ||, so this holds for type 1, or for type 0 with carrier 0. These
        // cases need both a city and a town, and they set the postal code from the loaded list, or
        // "" if it has none.
        if (this.invoice.getType() == 1 || this.invoice.getType() == 0 && this.invoice.getCarrier() == 0) {
            if (selection.getTown() == -1 || selection.getCity() == -1) {
                if (this.view != null) {
                    view.showMessage("請選擇縣市/鄉鎮。");
                }
                return;
            }
            invoice.setUserPostalCode(
                    cities != null
                            && cities[selection.getCity()] != null
                            && cities[selection.getCity()].getTownArray() != null
                            && cities[selection.getCity()].getTownArray()[selection.getTown()] != null
                            && cities[selection.getCity()].getTownArray()[selection.getTown()].getZipCode() != null
                            ? cities[selection.getCity()].getTownArray()[selection.getTown()].getZipCode()
                            : ""
            );
            invoice.setUserAddress(address);
        }

        if (this.view != null) {
            view.showInvoice(invoice);
        }
    }

    @Override
    public void onAddressSelected(final int index) {
        if (cities != null) {
            this.selection.setTown(index);
            final TownZipInfo townZipInfo = cities[selection.getCity()].getTownArray()[index];
            if (view != null) {
                view.showTown(townZipInfo.getTown() + "(" + townZipInfo.getZipCode() + ")");
            }
        }
    }

    @Override
    public void detachView() {
        // Background callbacks check for null, so after this they update state but stop touching
        // the view.
        this.view = null;
    }

    /**
     * These getters give the anonymous handler and threads in loadCities access to the file model,
     * API and Gson.
     */
    public final FileModel getFileModel() {
        return this.fileModel;
    }

    public final PaymentApi getApiModule() {
        return this.apiModule;
    }

    public final Gson getGson() {
        return this.gson;
    }

}
