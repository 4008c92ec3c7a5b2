package com.cytaro.cytaro_app.motp

abstract class MotpModule {

    companion object {

        @JvmStatic
        fun provideView(activity: MotpActivity) = activity as MotpContract.MotpView

        /**
         * The cast needs the launching intent to carry a MotpMode under "FROM".
         */
        @JvmStatic
        fun provideMode(activity: MotpActivity) = activity.intent.extras
                .getSerializable("FROM") as MotpMode
    }
}
