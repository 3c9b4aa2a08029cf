package app.di

import android.app.Application
import app.report.ReportRepository
import com.alnolin.common.legolife.infrastructure.database.LegoLifeDatabase
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory

/**
 * Application-wide providers that the hand-written AppComponent calls directly.
 */
object AppModule {

    @JvmStatic
    fun provideApplication(appContextModule: ApplicationContextModule): Application =
        ApplicationContextModule_ProvideApplicationFactory.provideApplication(appContextModule)

    /**
     * The report DAO lives in the shared database, so each call reads it from there.
     */
    @JvmStatic
    fun provideReportDao(database: LegoLifeDatabase): ReportRepository = database.activityDao()
}
