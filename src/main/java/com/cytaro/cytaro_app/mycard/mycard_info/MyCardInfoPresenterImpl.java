/*
 * Drives the card-info screen. It shows the invoice given at construction, loads the city/town and
 * store lists, and submits a corrected invoice address. Attaching a view starts background threads
 * that read cached JSON through FileModel, or call PaymentApi when the cache is empty.
 * ApiResponseHandler callbacks then store the lists, preselect the invoice's city, town and store,
 * and write freshly fetched JSON back to the cache. City and town picks update the shared
 * AddressSelection, which onAddressSubmit validates before it sends the update.
 */
package com.cytaro.cytaro_app.mycard.mycard_info;

import com.google.gson.Gson;
import com.cytaro.module.ApiCallback;
import com.cytaro.module.JsonParseUtil;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.CityTownList;
import com.cytaro.module.data.CodeName;
import com.cytaro.module.data.Invoice;
import com.cytaro.module.data.CardInvoiceInfo;
import com.cytaro.module.data.TownZipInfo;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.library.Logger;
import com.cytaro.storage.FileModel;
import kotlin.jvm.internal.Intrinsics;

public final class MyCardInfoPresenterImpl extends BasePresenter implements MyCardInfoContract.MyCardInfoPresenter {

	private final UserData userData;
	private final com.cytaro.module.PaymentApi apiModule;
	private final Gson gson;
	private final FileModel fileModel;

	/**
	 * Set by the constructor and replaced after a successful address update; null means there is
	 * nothing to show or edit.
	 */
	private Invoice invoice;
	// 選擇的縣市與鄉鎮
	private final MyCardInfoContract.AddressSelection addressSelection;
	/**
	 * Null until loadCities succeeds. The selection handlers return early while it is null, and
	 * attachView uses it to skip a reload.
	 */
	private CityTownList[] cities;
	/**
	 * Holds the store whose code matches the invoice's love code; once it is non-null, attachView
	 * no longer reloads stores.
	 */
	private CodeName selectedStore;
	private MyCardInfoContract.MyCardInfoView view;
	/**
	 * True from submit until the update succeeds; while it is set, attachView calls hideProgress
	 * instead of refreshData.
	 */
	private boolean saving;

	public MyCardInfoPresenterImpl(UserData mUserData, PaymentApi mApiModule, Gson mGson, FileModel mFileModel,
								   Invoice invoice) {
		super(mUserData);
		Intrinsics.checkParameterIsNotNull(mUserData, "mUserData");
		Intrinsics.checkParameterIsNotNull(mApiModule, "mApiModule");
		Intrinsics.checkParameterIsNotNull(mGson, "mGson");
		Intrinsics.checkParameterIsNotNull(mFileModel, "mFileModel");

		userData = mUserData;
		apiModule = mApiModule;
		gson = mGson;
		fileModel = mFileModel;

		this.invoice = invoice;
		// Mask 7 yields an empty name with city and town at -1, so a submit is refused until both
		// are picked.
		addressSelection = new MyCardInfoContract.AddressSelection(null, 0, 0, 7, null);
	}

	/**
	 * These static accessors let the anonymous handler classes read and write the presenter's
	 * private state.
	 */
	public static final MyCardInfoContract.MyCardInfoView getView(MyCardInfoPresenterImpl presenter) {
		return presenter.view;
	}

	public static final void setSelectedStore(MyCardInfoPresenterImpl presenter, CodeName store) {
		presenter.selectedStore = store;
	}

	public static final void setSaving(MyCardInfoPresenterImpl presenter, boolean saving) {
		presenter.saving = saving;
	}

	public static final void setCities(MyCardInfoPresenterImpl presenter, CityTownList[] cities) {
		presenter.cities = cities;
	}

	public static final MyCardInfoContract.AddressSelection getAddressSelection(MyCardInfoPresenterImpl presenter) {
		return presenter.addressSelection;
	}

	/**
	 * The whole load runs on a new thread: it reads the cached city JSON, builds one handler, and
	 * then feeds that handler either the cached text or an API call. The handler's status records
	 * which source was used, so only API results are written back to the cache.
	 */
	private final void loadCities() {
		(new Thread((Runnable) (new Runnable() {
			@Override
			public final void run() {
				String json = MyCardInfoPresenterImpl.this.getFileModel().readCityJson();
				ApiResponseHandler handler = (new ApiResponseHandler((AsyncView) MyCardInfoPresenterImpl.getView(MyCardInfoPresenterImpl.this), 0, null, 6, null) {
					@Override
					public void onJson(final String json) {
						Intrinsics.checkParameterIsNotNull(json, "json");
						// Status 1 is set only before the API call, so JSON that came from the
						// network is saved on a further thread, while JSON read from the file is
						// not saved again.
						if (this.getStatus() == 1) {
							(new Thread((Runnable) (new Runnable() {
								@Override
								public final void run() {
									// 儲存縣市鄉鎮資料
									MyCardInfoPresenterImpl.this.getFileModel().saveCityJson(json);
								}
							}))).start();
						}

					}

					@Override
					public void onSuccess(CityTownList[] cityArray) {
						Intrinsics.checkParameterIsNotNull(cityArray, "cityArray");

						// The array is stored before any view update, so city and town selection
						// work even when no view is attached.
						setCities(MyCardInfoPresenterImpl.this, cityArray);

						MyCardInfoContract.MyCardInfoView currentView = MyCardInfoPresenterImpl.getView(MyCardInfoPresenterImpl.this);
						if (currentView != null) {

							String[] names = new String[cityArray.length];
							int index = 0;

							for (int count = names.length; index < count; ++index) {
								names[index] = cityArray[index].getCityName();
							}

							// showCities
							currentView.showCities(names);
						}

						// 載具資料裡的地址，自動帶出
						int i = 0;
						// Scans every town of every city for a zip code equal to the invoice's
						// postal code. A match at, say, city 2 and town 5 sets those indexes in
						// the selection and shows that town's zip address along with the invoice's
						// street address.
						for(int cityCount = cityArray.length; i < cityCount; ++i) {
							int j = 0;
							for(int townCount = cityArray[i].getTownArray().length; j < townCount; ++j) {
								TownZipInfo town = cityArray[i].getTownArray()[j];
								Invoice currentInvoice = MyCardInfoPresenterImpl.this.getInvoice();
								if (currentInvoice == null) {
									// attachView starts this load only when an invoice is present,
									// so the invoice is expected to be non-null here.
									Intrinsics.throwNpe();
								}
								if (Intrinsics.areEqual((Object) currentInvoice.getUserPostalCode(), (Object) town.getZipCode())) {

									try {
										MyCardInfoPresenterImpl.getAddressSelection(MyCardInfoPresenterImpl.this).setCity(i);
										MyCardInfoPresenterImpl.getAddressSelection(MyCardInfoPresenterImpl.this).setTown(j);
										MyCardInfoContract.MyCardInfoView zipView = MyCardInfoPresenterImpl.getView(MyCardInfoPresenterImpl.this);
										if (zipView != null) {
											MyCardInfoContract.ZipAddress zipAddress = new MyCardInfoContract.ZipAddress(town.getZipCode(),
												town.getCity(), town.getTown());
											Invoice addressInvoice = MyCardInfoPresenterImpl.this.getInvoice();
											if (addressInvoice == null) {
												Intrinsics.throwNpe();
											}
											zipView.showZipAddress(zipAddress, addressInvoice.getUserAddress());
										}
										break;
									}catch (Exception e){
										e.printStackTrace();
									}
								}
							}
						}
					}
				});
				Intrinsics.checkExpressionValueIsNotNull(json, "json2");
				boolean hasLocalJson;
				// An empty cached string means nothing has been saved yet, so the list is fetched
				// from the API instead.
				if (((CharSequence)json).length() > 0) {
					hasLocalJson = true;
				} else {
					hasLocalJson = false;
				}

				if (hasLocalJson) {
					Logger.log("MyCardInfoPresenter", "Get_Address_Zip from local file translation");
					handler.setStatus(0);
					// Passes the cached text to the same handler under response code MEM_29;
					// status 0 keeps the text from being saved again.
					JsonParseUtil.INSTANCE.parseJson(MyCardInfoPresenterImpl.this.getGson(), PaymentApi.ResponseCode.MEM_29, json, (ApiCallback) handler);
				} else {
					Logger.log("MyCardInfoPresenter", "Get_Address_Zip from API");
					handler.setStatus(1);
					MyCardInfoPresenterImpl.this.getApiModule().getCityTownList((ApiCallback) handler);
				}

			}
		}))).start();
	}

	/**
	 * Follows the same cache-or-fetch pattern as loadCities, but for the store list; on success it
	 * looks for the store whose code equals the invoice's love code.
	 */
	private final void loadStores() {
		(new Thread((Runnable) (new Runnable() {
			@Override
			public final void run() {
				String json = MyCardInfoPresenterImpl.this.getFileModel().readStoreJson();
				ApiResponseHandler handler = (new ApiResponseHandler((AsyncView) MyCardInfoPresenterImpl.getView(MyCardInfoPresenterImpl.this), 0, null, 6, null) {
					@Override
					public void onJson(final String json) {
						Intrinsics.checkParameterIsNotNull(json, "json");
						if (this.getStatus() == 1) {
							(new Thread((Runnable) (new Runnable() {
								@Override
								public final void run() {
									MyCardInfoPresenterImpl.this.getFileModel().saveStoreJson(json);
								}
							}))).start();
						}

					}

					@Override
					public void onSuccess(CodeName[] array) {
						Intrinsics.checkParameterIsNotNull(array, "array");
						CodeName[] stores = array;
						int i = 0;

						for (int count = array.length; i < count; ++i) {
							CodeName store = stores[i];
							Invoice currentInvoice = MyCardInfoPresenterImpl.this.getInvoice();
							if (currentInvoice == null) {
								Intrinsics.throwNpe();
							}
							// The first matching store becomes selectedStore and is shown as
							// code(name), so code 123 with name X displays as 123(X); the loop
							// then stops.
							if (Intrinsics.areEqual((Object) store.getCode(), (Object) currentInvoice.getLoveCode())) {
								MyCardInfoPresenterImpl.setSelectedStore(MyCardInfoPresenterImpl.this, store);
								MyCardInfoContract.MyCardInfoView currentView = MyCardInfoPresenterImpl.getView(MyCardInfoPresenterImpl.this);
								if (currentView != null) {
									StringBuilder builder = new StringBuilder();
									Invoice storeInvoice = MyCardInfoPresenterImpl.this.getInvoice();
									if (storeInvoice == null) {
										Intrinsics.throwNpe();
									}
									currentView.showStore(builder.append(storeInvoice.getLoveCode()).append('(').append(store.getName()).append(')').toString());
								}
								break;
							}
						}

					}
				});
				Intrinsics.checkExpressionValueIsNotNull(json, "json");
				boolean isEmpty;
				// An empty cache goes to the API with status 1; otherwise the file text is parsed
				// under DNT_01 with status 0.
				if (((CharSequence)json).length() == 0) {
					isEmpty = true;
				} else {
					isEmpty = false;
				}

				if (isEmpty) {
					handler.setStatus(1);
					MyCardInfoPresenterImpl.this.getApiModule().getStoreList((ApiCallback) handler);
				} else {
					handler.setStatus(0);
					JsonParseUtil.INSTANCE.parseJson(MyCardInfoPresenterImpl.this.getGson(), PaymentApi.ResponseCode.DNT_01, json, (ApiCallback) handler);
				}

			}
		}))).start();
	}

	public final PaymentApi getApiModule() {
		return this.apiModule;
	}

	// 列表挑選縣市
	@Override
	public void onCitySelected(int index){
		// Does nothing until the city list has loaded. The index must be a valid position in that
		// list, as delivered by showCities.
		if (this.cities == null) {
			return;
		}

		CityTownList[] cityList = this.cities;
		if (cityList == null) {
			Intrinsics.throwNpe();
		}

		String[] towns = new String[cityList[index].getTownArray().length];
		int i = 0;

		for (int count = towns.length; i < count; ++i) {
			CityTownList[] cities = this.cities;
			if (cities == null) {
				Intrinsics.throwNpe();
			}

			TownZipInfo town = cities[index].getTownArray()[i];
			// Labels read town(zip) and keep the town array's order, so indexes from the town list
			// stay valid for onTownSelected.
			towns[i] = town.getTown() + "(" + town.getZipCode() + ")";
		}

		this.addressSelection.setCity(index);
		// A new city makes the old town index meaningless, so the index is reset to -1 and the
		// town display is cleared.
		this.addressSelection.setTown(-1);
		MyCardInfoContract.MyCardInfoView currentView = this.view;
		if (currentView != null) {
			currentView.showTown("");
		}

		currentView = this.view;
		if (currentView != null) {
			CityTownList[] currentCities = this.cities;
			if (currentCities == null) {
				Intrinsics.throwNpe();
			}

			currentView.showCity(currentCities[index].getCityName());
		}

		currentView = this.view;
		if (currentView != null) {
			currentView.showTowns(towns);
		}
	}

	public final Invoice getInvoice() {
		return this.invoice;
	}

	public final void setInvoice(Invoice invoice) {
		this.invoice = invoice;
	}

	@Override
	public void attachView(MyCardInfoContract.MyCardInfoView view) {
		Intrinsics.checkParameterIsNotNull(view, "view");
		this.view = view;
		MyCardInfoContract.MyCardInfoView currentView;
		if (this.invoice != null) {
			currentView = this.view;
			if (currentView != null) {
				Invoice shownInvoice = this.invoice;
				if (shownInvoice == null) {
					Intrinsics.throwNpe();
				}
				currentView.showInvoice(shownInvoice);
			}

			MyCardInfoContract.AddressSelection selection = this.addressSelection;
			Invoice currentInvoice = this.invoice;
			if (currentInvoice == null) {
				Intrinsics.throwNpe();
			}

			selection.setName(currentInvoice.getUserName());
			if (this.cities == null) {
				this.loadCities();
			}

			if (this.selectedStore == null) {
				this.loadStores();
			}

			// While a save is in flight, the progress indicator is hidden; otherwise the view is
			// asked to refresh its data.
			if (this.saving) {
				currentView = this.view;
				if (currentView != null) {
					currentView.hideProgress();
				}
			} else {
				currentView = this.view;
				if (currentView != null) {
					currentView.refreshData();
				}
			}
		} else {
			currentView = this.view;
			if (currentView != null) {
				currentView.showNoInvoice();
			}
		}

	}

	// 送出地址
	@Override
	public void onAddressSubmit(String addr){
		Intrinsics.checkParameterIsNotNull(addr, "addr");

		// 錯誤
		MyCardInfoContract.MyCardInfoView currentView;
		// Checks run in order: a city, then a town, then an address that is neither empty nor "-".
		// The first failure shows a message to the user and returns without sending anything.
		if (MyCardInfoPresenterImpl.this.addressSelection.getCity() == -1) {
			currentView = MyCardInfoPresenterImpl.this.view;
			if (currentView != null) {
				currentView.showMessage("請選擇縣市");
			}

			return;
		}

		if (MyCardInfoPresenterImpl.this.addressSelection.getTown() == -1) {
			currentView = MyCardInfoPresenterImpl.this.view;
			if (currentView != null) {
				currentView.showMessage("請選擇鄉鎮");
			}

			return;
		}

		if (addr.length() == 0 || Intrinsics.areEqual((Object) addr, (Object) "-")) {
			currentView = MyCardInfoPresenterImpl.this.view;
			if (currentView != null) {
				currentView.showMessage("地址不得空白");
			}

			return;
		}

		// Without the city list the zip code cannot be looked up, so nothing is sent.
		if (MyCardInfoPresenterImpl.this.cities == null) {
			return;
		}

		CityTownList[] cityList = MyCardInfoPresenterImpl.this.cities;
		if (cityList == null) {
			Intrinsics.throwNpe();
		}

		// Reads the zip from the selected indexes; for example, city 0 and town 3 read the fourth
		// town of the first city.
		final String zipCode = cityList[addressSelection.getCity()].getTownArray()[addressSelection.getTown()].getZipCode();

		// The flag is set before the request, so a view attached while the save is pending sees
		// it.
		MyCardInfoPresenterImpl.this.saving = true;
		MyCardInfoContract.MyCardInfoView progressView = MyCardInfoPresenterImpl.this.view;
		if (progressView != null) {
			progressView.hideProgress();
		}

		String memId = MyCardInfoPresenterImpl.this.userData.getMemId();
		Invoice currentInvoice = MyCardInfoPresenterImpl.this.invoice;
		if (currentInvoice == null) {
			Intrinsics.throwNpe();
		}

		// Sends the member id, the invoice's trade number, the selected name, the zip code and the
		// typed address; only onSuccess is overridden in this handler.
		MyCardInfoPresenterImpl.this.apiModule.updateInvoiceAddress("Store", memId, currentInvoice.getTradeNo(), MyCardInfoPresenterImpl.this.addressSelection.getName(), zipCode, addr, (ApiCallback) (new ApiResponseHandler((AsyncView) MyCardInfoPresenterImpl.this.view, 0, null, 6, null) {
			@Override
			public void onSuccess(CardInvoiceInfo data) {
				Intrinsics.checkParameterIsNotNull(data, "data");
				// Clears the saving flag, replaces the invoice with the returned data, and
				// refreshes the selection name from it. The view then shows the new invoice,
				// refreshes, and reports success.
				MyCardInfoPresenterImpl.setSaving(MyCardInfoPresenterImpl.this, false);
				MyCardInfoPresenterImpl.this.setInvoice(data.toInvoice());
				MyCardInfoPresenterImpl.getAddressSelection(MyCardInfoPresenterImpl.this).setName(data.toInvoice().getUserName());
				MyCardInfoContract.MyCardInfoView resultView = MyCardInfoPresenterImpl.getView(MyCardInfoPresenterImpl.this);
				if (resultView != null) {
					Invoice updatedInvoice = MyCardInfoPresenterImpl.this.getInvoice();
					if (updatedInvoice == null) {
						Intrinsics.throwNpe();
					}
					resultView.showInvoice(updatedInvoice);
				}

				resultView = MyCardInfoPresenterImpl.getView(MyCardInfoPresenterImpl.this);
				if (resultView != null) {
					resultView.refreshData();
				}

				resultView = MyCardInfoPresenterImpl.getView(MyCardInfoPresenterImpl.this);
				if (resultView != null) {
					resultView.showSaveSuccess();
				}

			}
		}));
	}

	@Override
	public void onTownSelected(int index){
		// Does nothing until cities load. The method uses the stored city index, so a city must
		// already be chosen, and index must come from the last showTowns list.
		if (MyCardInfoPresenterImpl.this.cities == null) {
			return;
		}

		MyCardInfoPresenterImpl.this.addressSelection.setTown(index);
		CityTownList[] cityList = MyCardInfoPresenterImpl.this.cities;
		if (cityList == null) {
			Intrinsics.throwNpe();
		}

		TownZipInfo zipInfo = cityList[addressSelection.getCity()].getTownArray()[index];
		MyCardInfoContract.MyCardInfoView currentView = MyCardInfoPresenterImpl.this.view;
		if (currentView != null) {
			currentView.showTown(zipInfo.getTown() + "(" + zipInfo.getZipCode() + ")");
		}

	}

	@Override
	public void detachView() {
		// Only the view reference is cleared; loaded lists, the selection and the saving flag are
		// kept for the next attach, and pending callbacks find no view.
		this.view = (MyCardInfoContract.MyCardInfoView) null;
	}


	public final Gson getGson() {
		return this.gson;
	}

	public final FileModel getFileModel() {
		return this.fileModel;
	}

}
