/*
 * Gson type token capturing an array of CodeName for deserialization.
 */
package com.cytaro.module

import com.google.gson.reflect.TypeToken
import com.cytaro.module.data.CodeName

class MessageArrayTypeToken : TypeToken<Array<CodeName>>()
