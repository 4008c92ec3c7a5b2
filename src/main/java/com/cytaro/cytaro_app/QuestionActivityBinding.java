package com.cytaro.cytaro_app;

import dagger.android.AndroidInjector;
import com.cytaro.cytaro_app.member_center.question.QuestionActivity;

/**
 * Declares only the injector subcomponent and its builder, with no bindings.
 */
public abstract class QuestionActivityBinding {
   public interface QuestionActivitySubcomponent extends AndroidInjector<QuestionActivity> {
      public abstract static class Builder extends AndroidInjector.Builder<QuestionActivity> {
      }
   }
}
