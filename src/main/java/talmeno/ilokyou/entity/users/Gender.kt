/*
 * Gender values with the integer codes the API uses for them.
 */
package talmeno.ilokyou.entity.users

import kotlin.jvm.JvmStatic
import talmeno.ilokyou.entity.ApiEnum

enum class Gender(override val apiValue: Int) : ApiEnum {

        UNDEFINED(0),
        MAN(1),
        WOMAN(2) ;

        companion object {

            @JvmStatic
            fun fromGenderId(id:Int): Gender {

                // Only 1 and 2 map to a real gender: 2 gives WOMAN, while 0, 7 or any other code
                // gives UNDEFINED.
                return when(id) {
                    MAN.apiValue -> MAN
                    WOMAN.apiValue -> WOMAN
                    else -> UNDEFINED
                }

            }
        }
}
