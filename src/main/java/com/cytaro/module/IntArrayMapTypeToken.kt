/*
 * Gson type token for a HashMap from Int keys to MemberInfo arrays.
 */
package com.cytaro.module

import com.google.gson.reflect.TypeToken
import com.cytaro.module.data.MemberInfo
import java.util.HashMap

class IntArrayMapTypeToken : TypeToken<HashMap<Int, Array<MemberInfo>>>()
