package talmeno.ilokyou.di.hilt.singleton_component

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The two preferences files of the app, each private and named after the package, like the one
 * DatabaseModule gives Store: for package "a.b", "a.b.AuthTokenHelperFileKey" holds the auth token
 * and "a.b.SharedPrefStoreFileKey" the Store's values.
 */
@InstallIn(SingletonComponent::class)
@Module
class SharedPrefModule {

    @Singleton
    @Provides
    @AuthToken
    fun provideAuthTokenHelperFileKey(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + ".AuthTokenHelperFileKey", Context.MODE_PRIVATE)

    @Singleton
    @Provides
    @ShareStore
    fun provideSharedPrefStore(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + ".SharedPrefStoreFileKey", Context.MODE_PRIVATE)
}
