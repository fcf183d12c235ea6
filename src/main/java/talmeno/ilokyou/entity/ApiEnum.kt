/*
 * Makes implementing types serialize to JSON as a bare integer.
 */
package talmeno.ilokyou.entity

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.annotation.JsonSerialize

@JsonSerialize(using = ApiEnum.Serializer::class)
interface ApiEnum {

    class Serializer: JsonSerializer<ApiEnum>() {
        override fun serialize(value: ApiEnum, gen: JsonGenerator, serializers: SerializerProvider?) {
            // Writes apiValue as a JSON number, so an apiValue of 3 is emitted as 3.
            gen.writeNumber(value.apiValue)
        }
    }

    val apiValue: Int
}
