/*
 * Presents cooperative stores filtered by region and category, and keeps that state across view
 * attach and detach. attachView replays the cached region, category and list, then loads regions
 * and the first page of stores as needed. Region, category and location changes each pick a region
 * id and call loadStores only when the region's comma-separated openGroup lists the current
 * category; otherwise they show an empty list. onPageChanged appends further pages of 30. Every
 * callback reads the view field afresh, so responses that arrive after detachView only update
 * presenter state.
 */
package com.cytaro.cytaro_app.cooperative_stores;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.cytaro.module.ApiCallback;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.data.AreaInfo;
import com.cytaro.module.data.MerchantInfo;
import com.cytaro.module.objects.UserData;
import com.cytaro.module.util.Logger;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

public final class CooperativeStoresPresenter
  extends BasePresenter
  implements CooperativeStoresContract.Presenter
{
  public static final CooperativeStoresPresenter.Companion Companion = new CooperativeStoresPresenter.Companion();
  /**
   * Address components from onLocationChanged are accepted only if their normalized name is in
   * this list; listed names with no case in cityToIndex fall through to its default of 1.
   */
  private static final String[] cityNames =
  {
    "台北市", "新北市", "基隆市", "花蓮市", "宜蘭縣", "金門縣", "澎湖縣", "台南市", "高雄市", "嘉義縣", "嘉義市", "苗栗縣", "台中市", "桃園市", "新竹縣", "新竹市", "屏東縣", "南投縣", "台東縣", "彰化縣", "雲林縣", "連江縣"
  };
  private CooperativeStoresContract.View view;
  private AreaInfo[] regions;
  private final UserData userData;
  private final PaymentApi apiModule;
  private final Geocoder geocoder;
  /**
   * The region id, category id and page number start at 1, 2 and 1 until a location, a selection
   * or a filter changes them.
   */
  private int selectedRegionId = 1;
  private int categoryId = 2;
  private int page = 1;
  /**
   * Set once a page comes back with fewer than 30 stores; loadStores clears it.
   */
  private boolean reachedEnd;
  /**
   * Set after the first address lookup that returns a result and never cleared in this class, so
   * later locations are ignored.
   */
  private boolean geocoding;
  /**
   * Keeps onPageChanged to one paging request at a time; both of its callbacks clear it.
   */
  private boolean loadingPage;
  /**
   * Cached list that is shared with the view and kept across detach; loadStores replaces its
   * contents and paging appends to it.
   */
  private ArrayList<MerchantInfo> storeList = new ArrayList<>();
  
  public CooperativeStoresPresenter(UserData userData, PaymentApi apiModule, Geocoder geocoder)
  {
    super(userData);
    this.userData = userData;
    this.apiModule = apiModule;
    this.geocoder = geocoder;
  }
  
  /**
   * Fetches the region list, lists the region names on the view and then decides whether the
   * selected region offers the current category.
   */
  private final void loadRegions()
  {
    CooperativeStoresContract.View currentView = this.view;
    if (currentView != null) {
      currentView.hideProgress();
    }
    this.apiModule.getAreaList(this.userData.getToken(), (ApiCallback) new ApiResponseHandler((AsyncView) this.view, 0, null, 6, null)
    {
      @Override
      public void onSuccess(AreaInfo[] array)
      {
        CooperativeStoresContract.View currentView = CooperativeStoresPresenter.this.view;
        if (currentView != null) {
          currentView.refreshData();
        }
        regions = array;
        // The found check runs only while a view is attached, so a response that arrives with no
        // view resets the selection to 1.
        boolean found = false;
        currentView = CooperativeStoresPresenter.this.view;
        if (currentView != null)
        {
          String[] names = new String[regions.length];
          for (int i = 0; i < names.length; i++)
          {
            if (regions[i].getAreaId() == selectedRegionId) {
              found = true;
            }
            names[i] = regions[i].getAreaText();
          }
          currentView.showStoreNames(names);
        }
        if (!found)
        {
          // The selected region is not among the loaded ones: fall back to region 1
          selectedRegionId = 1;
          // With no regions at all, the method stops here and loads no stores.
          if (regions.length == 0) {
            return;
          }
        }
        currentView = CooperativeStoresPresenter.this.view;
        if (currentView != null) {
          currentView.showError(findRegionName(selectedRegionId));
        }
        if (regions != null)
        {
          for (AreaInfo region : regions)
          {
            if (region.getAreaId() == selectedRegionId)
            {
              // openGroup is split on commas and each part is parsed as an int. Parts that are not
              // numbers, including the empty part of an empty openGroup, throw
              // NumberFormatException. Example: "1,2,5" with category 2 loads stores.
              for (String group : StringsKt.split(region.getOpenGroup(), new String[] { "," }, false, 0))
              {
                if (Integer.parseInt(group) == categoryId)
                {
                  loadStores();
                  return;
                }
              }
            }
          }
        }
        currentView = CooperativeStoresPresenter.this.view;
        if (currentView != null) {
          currentView.showStoreList(new ArrayList<MerchantInfo>(), categoryId);
        }
        currentView = CooperativeStoresPresenter.this.view;
        if (currentView != null) {
          currentView.showProgress();
        }
      }
    });
  }

  /**
   * Restarts paging from page 1 and replaces the cached list with the first 30 stores of the
   * selected region and category. A first page shorter than 30 leaves reachedEnd false, so the
   * next paging request is the one that finds the end.
   */
  private void loadStores() {
    this.reachedEnd = false;
    this.page = 1;
    CooperativeStoresContract.View currentView = this.view;
    if (currentView != null) {
      currentView.hideProgress();
    }
    this.apiModule.getStoreList(this.userData.getToken(), this.selectedRegionId, this.categoryId, this.page, 30, (ApiCallback) new ApiResponseHandler((AsyncView) this.view, 0, null, 6, null)
    {
      @Override
      public void onSuccess(MerchantInfo[] array)
      {
        CooperativeStoresContract.View currentView = CooperativeStoresPresenter.this.view;
        if (currentView != null) {
          currentView.refreshData();
        }
        // The list is cleared in place rather than replaced, because the view may hold this same
        // list object.
        storeList.clear();
        for (MerchantInfo store : array) {
          storeList.add(store);
        }
        currentView = CooperativeStoresPresenter.this.view;
        if (currentView != null) {
          currentView.showStoreList(storeList, categoryId);
        }
        if (storeList.isEmpty()) {
          currentView = CooperativeStoresPresenter.this.view;
          if (currentView != null) {
            currentView.showProgress();
          }
        }
      }

      @Override
      public void onFailure(ApiResponse response) {
        CooperativeStoresContract.View currentView = CooperativeStoresPresenter.this.view;
        if (currentView != null) {
          currentView.refreshData();
        }
        storeList.clear();
        currentView = CooperativeStoresPresenter.this.view;
        if (currentView != null) {
          currentView.showStoreList(storeList, categoryId);
        }
        currentView = CooperativeStoresPresenter.this.view;
        if (currentView != null) {
          currentView.showProgress();
        }
      }
    });
  }

  // Maps a city or county name to the id of the region it belongs to
  private final int cityToIndex(String city) {
    Logger.logDebug("CSMP", "convertCityToIndex: " + city);
    String normalized = StringsKt.replace(city, "臺", "台", false);
    switch (normalized) {
      case "台中市":
        return 4;
      case "南投縣":
        return 8;
      case "台北市":
        return 1;
      case "台南市":
        return 5;
      case "台東縣":
        return 10;
      case "嘉義市":
        return 9;
      case "嘉義縣":
        return 9;
      case "基隆市":
        return 2;
      case "屏東縣":
        return 9;
      case "宜蘭縣":
        return 10;
      case "彰化縣":
        return 8;
      case "新北市":
        return 2;
      case "新竹市":
        return 7;
      case "新竹縣":
        return 7;
      case "桃園市":
        return 3;
      case "苗栗縣":
        return 7;
      case "花蓮市":
        return 10;
      case "雲林縣":
        return 9;
      case "高雄市":
        return 6;
      default:
        return 1;
    }
  }
  
  /**
   * Returns null for null input, which no entry of cityNames matches.
   */
  private static String normalizeCity(String name)
  {
    return name == null ? null : name.replace("臺", "台");
  }
  
  /**
   * Linear search over the loaded regions. An unknown id returns the fixed fallback name 台北市
   * whether or not regions are loaded.
   */
  private final String findRegionName(int regionId)
  {
    if (this.regions != null)
    {
      for (AreaInfo region : this.regions)
      {
        if (region.getAreaId() == regionId) {
          return region.getAreaText();
        }
      }
    }
    // Side effect: once regions are loaded, an unknown id also resets the selection to region 1, so
    // the selection stays consistent with the name returned.
    if (this.regions != null) {
      this.selectedRegionId = 1;
    }
    return "台北市";
  }
  
  @Override
  public void attachView(CooperativeStoresContract.View view)
  {
    this.view = view;
    
    CooperativeStoresContract.View currentView = this.view;
    if (currentView != null) {
      currentView.showError(findRegionName(this.selectedRegionId));
    }
    currentView = this.view;
    if (currentView != null) {
      currentView.showCount(this.categoryId);
    }
    currentView = this.view;
    if (currentView != null) {
      currentView.showStoreList(this.storeList, this.categoryId);
    }
    if (this.regions != null)
    {
      currentView = this.view;
      if (currentView != null)
      {
        String[] names = new String[this.regions.length];
        for (int i = 0; i < names.length; i++) {
          names[i] = this.regions[i].getAreaText();
        }
        currentView.showStoreNames(names);
      }
    } else {
      // Region names are fetched only once; later attaches reuse the cached array.
      loadRegions();
    }
    // Stores are not refetched if a list is cached or paging has reached the end.
    if (!(this.reachedEnd) && (this.storeList.isEmpty())) {
      loadStores();
    }
  }
  
  @Override
  public void detachView()
  {
    this.view = null;
  }
  
  @Override
  public void onFilterChanged(int category)
  {
    this.categoryId = category;
    
    CooperativeStoresContract.View currentView = this.view;
    if (currentView != null) {
      currentView.showCount(this.categoryId);
    }
    AreaInfo[] areas = this.regions;
    if (areas != null)
    {
      for (AreaInfo region : areas)
      {
        if (region.getAreaId() == this.selectedRegionId)
        {
          for (String group : StringsKt.split(region.getOpenGroup(), new String[] { "," }, false, 0))
          {
            if (Integer.parseInt(group) == category)
            {
              loadStores();
              return;
            }
          }
        }
      }
    }
    currentView = this.view;
    if (currentView != null) {
      currentView.showStoreList(new ArrayList<MerchantInfo>(), category);
    }
    currentView = this.view;
    if (currentView != null) {
      currentView.showProgress();
    }
  }
  
  @Override
  public void onLocationChanged(Location location)
  {
    if (this.geocoding) {
      return;
    }
    int previousRegionId = this.selectedRegionId;
    try
    {
      List<Address> addressList;
      if (location != null) {
        // getFromLocation can throw IOException, which the catch below handles like an empty
        // result.
        addressList = this.geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
      } else {
        addressList = new ArrayList<>();
      }
      if (addressList.isEmpty()) {
        // An empty result is turned into an exception so that the catch still loads stores for the
        // current region.
        throw new IOException("找不到地址");
      }
      this.geocoding = true;
      String area;
      if (addressList.get(0).getAdminArea() != null) {
        area = normalizeCity(addressList.get(0).getAdminArea());
      } else {
        area = "";
      }
      int regionId;
      if (!ArraysKt.contains(cityNames, area))
      {
        area = normalizeCity(addressList.get(0).getSubAdminArea());
        if (!ArraysKt.contains(cityNames, area))
        {
          String locality = normalizeCity(addressList.get(0).getLocality());
          if (!ArraysKt.contains(cityNames, locality)) {
            locality = "台北市";
          }
          regionId = cityToIndex(locality);
        }
        else
        {
          regionId = cityToIndex(area);
        }
      }
      else
      {
        regionId = cityToIndex(area);
      }
      this.selectedRegionId = regionId;
      if (this.selectedRegionId != previousRegionId)
      {
        CooperativeStoresContract.View currentView = this.view;
        if (currentView != null) {
          currentView.showError(findRegionName(this.selectedRegionId));
        }
        loadStores();
      }
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      Logger.logWarning("CSMP", exception.getMessage());
      loadStores();
    }
  }
  
  // Loads the next page once the list is scrolled close to its end
  @Override
  public void onPageChanged(int position)
  {
    // Paging starts only when fewer than 30 items remain past position. Example: 60 stores at
    // position 40 leaves 20, so page 3 is requested; position 30 leaves exactly 30 and is skipped.
    if ((this.reachedEnd) || (this.loadingPage) || (this.storeList.size() - position >= 30)) {
      return;
    }
    // The page number goes up before the request and is not restored if the request fails.
    this.page += 1;
    this.loadingPage = true;
    this.apiModule.getStoreList(this.userData.getToken(), this.selectedRegionId, this.categoryId, this.page, 30, (ApiCallback) new ApiResponseHandler((AsyncView) this.view, 0, null, 6, null)
    {
      @Override
      public void onSuccess(MerchantInfo[] array)
      {
        loadingPage = false;
        if (array.length < 30) {
          reachedEnd = true;
        }
        for (MerchantInfo store : array) {
          storeList.add(store);
        }
        CooperativeStoresContract.View currentView = CooperativeStoresPresenter.this.view;
        if (currentView != null) {
          // Passes the last index of the enlarged list and the number of stores added; 30 cached
          // plus 30 new gives (59, 30).
          currentView.showStores(storeList.size() - 1, array.length);
        }
      }

      // Status MEM40005 is not reported while paging
      @Override
      public void onFailure(ApiResponse response) {
        loadingPage = false;
        if (!"MEM40005".equals(response.getStatus())) {
          // Other failures go to the handler's default processing with the view given at
          // construction.
          super.onFailure(response);
        }
      }
    });
  }
  
  @Override
  public void onStoreSelected(int index)
  {
    AreaInfo[] areas = this.regions;
    int regionId;
    if (areas != null && areas[index] != null) {
      regionId = areas[index].getAreaId();
    } else {
      regionId = 1;
    }
    this.selectedRegionId = regionId;
    
    CooperativeStoresContract.View currentView = this.view;
    if (currentView != null) {
      currentView.showError(findRegionName(this.selectedRegionId));
    }
    areas = this.regions;
    if (areas != null)
    {
      for (AreaInfo region : areas)
      {
        if (region.getAreaId() == this.selectedRegionId)
        {
          for (String group : StringsKt.split(region.getOpenGroup(), new String[] { "," }, false, 0))
          {
            if (Integer.parseInt(group) == this.categoryId)
            {
              loadStores();
              return;
            }
          }
        }
      }
    }
    currentView = this.view;
    if (currentView != null) {
      currentView.showStoreList(new ArrayList<MerchantInfo>(), this.categoryId);
    }
    currentView = this.view;
    if (currentView != null) {
      currentView.showProgress();
    }
  }
  
  /**
   * Holds no members; it exists only as the static Companion instance.
   */
  public static final class Companion {
    private Companion() {
    }
  }
}
