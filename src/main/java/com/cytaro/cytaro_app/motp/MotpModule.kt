package com.cytaro.cytaro_app.motp

abstract class MotpModule {

    companion object {

        @JvmStatic
        fun asView(activity: MotpActivity) = activity as MotpContract.MotpView

        /**
         * The cast needs the launching intent to carry a MotpFromEnum under "FROM".
         */
        @JvmStatic
        fun getFromType(activity: MotpActivity) = activity.intent.extras
                .getSerializable("FROM") as MotpFromEnum
    }
}
