package com.cytaro.cytaro_app;

import dagger.android.AndroidInjector;
import com.cytaro.cytaro_app.crop.CropMainActivity;

public abstract class CropMainActivityModule {
   /**
    * Injector subcomponent for CropMainActivity; the enclosing module adds no bindings.
    */
   public interface Subcomponent extends AndroidInjector<CropMainActivity> {
      public abstract static class Builder extends AndroidInjector.Builder<CropMainActivity> {
      }
   }
}
