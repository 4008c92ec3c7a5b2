package com.cytaro.cytaro_app;

import dagger.android.AndroidInjector;
import com.cytaro.cytaro_app.cooperative_stores.CooperativeStoresMainActivity;

public abstract class CooperativeStoresMainActivityModule {
   /**
    * Injects CooperativeStoresMainActivity; the enclosing module declares no bindings of its own.
    */
   public interface Subcomponent extends AndroidInjector<CooperativeStoresMainActivity> {
      public abstract static class Builder extends AndroidInjector.Builder<CooperativeStoresMainActivity> {
      }
   }
}
