/*
 * Defines the providers for the registration screen as static companion functions. @JvmStatic
 * exposes them as static methods, so Java code such as RegisterDefaultStepFactory can call
 * RegisterModule.provideDefaultStep() directly. Each provider builds a new object on every call.
 */
package com.cytaro.cytaro_app.register

import com.cytaro.api.ApiClientImpl
import com.cytaro.storage.FileModel
import com.cytaro.cytaro_app.R
import com.cytaro.cytaro_app.timer.CountdownController
import com.cytaro.cytaro_app.timer.CountdownControllerImpl
import com.cytaro.cytaro_app.verify.VerifyData
import com.cytaro.cytaro_app.verify.VerifyType

internal abstract class RegisterModule {

    @Suppress("unused")
    companion object {
        /**
         * 自動計時用
         */
        @JvmStatic
        fun provideRegisterModel(): CountdownController = CountdownControllerImpl()

        /**
         * 註冊資訊
         */
        @JvmStatic
        fun provideRegisterData(activity: RegisterMemberActivity): RegisterData {
            // Both resource arrays must have the same length and order, because
            // RegisterData.selectIdPlace pairs names with codes by index.
            val placeNames = activity.resources.getStringArray(R.array.identity_place)
            val placeCodes = activity.resources.getStringArray(R.array.identity_place_code)
            return RegisterData(placeNames, placeCodes)
        }

        /**
         * Returns a new ApiClientImpl bound to the given activity on each call.
         */
        @JvmStatic
        fun provideApiClient(activity: RegisterMemberActivity): FileModel = ApiClientImpl(activity)

        /**
         * 驗證資料model
         */
        @JvmStatic
        fun provideVerifyData(): VerifyData = VerifyData()

        /**
         * 顯示條款
         */
        @JvmStatic
        fun provideClauseType(): VerifyType = VerifyType.BOTH

        /**
         * 起始欄位
         */
        @JvmStatic
        fun provideDefaultStep(): Int = 0
    }

}
