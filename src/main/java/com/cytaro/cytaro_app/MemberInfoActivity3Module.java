package com.cytaro.cytaro_app;

import dagger.android.AndroidInjector;
import com.cytaro.cytaro_app.member_center.MemberInfoActivity;

public abstract class MemberInfoActivity3Module {
   /**
    * Unlike its siblings, the subcomponent here is named MemberInfoActivitySubcomponent.
    */
   public interface MemberInfoActivitySubcomponent extends AndroidInjector<MemberInfoActivity> {
      public abstract static class Builder extends AndroidInjector.Builder<MemberInfoActivity> {
      }
   }
}
