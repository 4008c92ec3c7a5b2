/*
 * Supplies Dagger with the "TOKEN" string and the "CLAUSE_TAG" and "CLAUSE_FROM" serializable
 * extras read from ClauseCheckActivity's launch intent, cast to ClauseStatus and ClauseFrom.
 */
package com.cytaro.cytaro_app.register.clause

import dagger.Module
import dagger.Provides

@Module
abstract class ClauseModule {
    @Module
    companion object {
        @JvmStatic
        @Provides
        fun getToken(activity: ClauseCheckActivity): String = activity.intent.getStringExtra("TOKEN")

        @JvmStatic
        @Provides
        fun getClause(activity: ClauseCheckActivity): ClauseStatus = activity.intent.getSerializableExtra("CLAUSE_TAG") as ClauseStatus

        @JvmStatic
        @Provides
        fun getClauseFrom(activity: ClauseCheckActivity): ClauseFrom = activity.intent.getSerializableExtra("CLAUSE_FROM") as ClauseFrom
    }
}
