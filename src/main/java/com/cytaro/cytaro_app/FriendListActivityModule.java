package com.cytaro.cytaro_app;

import dagger.android.AndroidInjector;
import com.cytaro.cytaro_app.chat.friend_setting.friend_list.FriendListActivity;

public abstract class FriendListActivityModule {
   /**
    * Injection subcomponent for FriendListActivity.
    */
   public interface Subcomponent extends AndroidInjector<FriendListActivity> {
      /**
       * Empty: the inherited AndroidInjector.Builder supplies everything this subcomponent needs.
       */
      public abstract static class Builder extends AndroidInjector.Builder<FriendListActivity> {
      }
   }
}
