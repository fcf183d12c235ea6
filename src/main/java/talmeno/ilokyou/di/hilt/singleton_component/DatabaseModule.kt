/*
 * Builds the single Room AppDatabase and obtains each DAO from it, so all DAOs work against one
 * database. Store combines a private SharedPreferences file, AuthTokenHelper and the database. It
 * therefore depends on both AppModule and this module.
 */
package talmeno.ilokyou.di.hilt.singleton_component

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import talmeno.ilokyou.app.AuthTokenHelper
import talmeno.ilokyou.persistence.AccountDao
import talmeno.ilokyou.persistence.AppDatabase
import talmeno.ilokyou.persistence.ContactNotFoundDao
import talmeno.ilokyou.persistence.FlagReasonsDao
import talmeno.ilokyou.persistence.MyNetworkSearchHistoryDao
import talmeno.ilokyou.persistence.Store
import talmeno.ilokyou.persistence.SubCategoryDao
import talmeno.ilokyou.persistence.TutorialDao

@InstallIn(SingletonComponent::class)
@Module
class DatabaseModule {

    /**
     * fallbackToDestructiveMigration drops and recreates the tables when the schema version
     * changes without a matching migration. Stored data is lost on such an upgrade.
     */
    @Singleton
    @Provides
    fun provideDatabase(@ApplicationContext appContext: Context): AppDatabase {
        return Room.databaseBuilder(
            appContext,
            AppDatabase::class.java,
            "app-database"
        ).fallbackToDestructiveMigration().build()
    }

    /**
     * The DAO providers are unscoped; each one simply asks the singleton database for its DAO.
     */
    @Provides
    fun provideFlagReasonsDao(database: AppDatabase): FlagReasonsDao = database.flagReasonsDao()

    @Provides
    fun provideSubCategoryDao(database: AppDatabase): SubCategoryDao = database.subCategoryDao()

    @Provides
    fun provideAccountDao(database: AppDatabase): AccountDao = database.accountDao()

    @Provides
    fun provideContactDao(database: AppDatabase): ContactNotFoundDao = database.contactNotFoundDao()

    /**
     * The preferences file name comes from the package name. For example, the package
     * talmeno.ilokyou gives talmeno.ilokyou.StoreFileKey. MODE_PRIVATE limits the file to this
     * app.
     */
    @Provides
    @Singleton
    fun provideStore(
        @ApplicationContext context: Context,
        authTokenHelper: AuthTokenHelper,
        database: AppDatabase
    ) = Store(
        context.getSharedPreferences(
            context.packageName + ".StoreFileKey",
            Context.MODE_PRIVATE
        ),
        authTokenHelper,
        database
    )

    @Provides
    fun provideSearchHistory(database: AppDatabase): MyNetworkSearchHistoryDao = database.MyNetworkSearchHistoryDao()

    @Provides
    fun provideTutorialDao(database: AppDatabase): TutorialDao = database.tutorialDao()
}
