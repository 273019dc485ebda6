// Stand-in for a Retrofit converter factory provider, kept under its obfuscated name: hands on to Retrofit's Gson converter.
package u9f15u8836u9c45u7229u9b1au8836u9b1a.u9b1au7ac8u9f47u7ac8u77e1u7cf4.u8836u9c45u9f15;

import retrofit2.converter.gson.GsonConverterFactory;

public class u8836u9c45u9f15 {
    public static GsonConverterFactory 竈爩() {
        return GsonConverterFactory.create();
    }
}
