/*
 * Room database holding step, sign-in, water and weight tables, opened as one file per user id.
 * Callers go through getDatabase(), which builds the database on first use and closes and rebuilds
 * it when the user id changes. The companion's dbName and instance are the shared state for that
 * check, guarded by @Synchronized and @Volatile. Schema changes are carried by a 1→2→3→4 migration
 * chain.
 */
package com.velteZa.lucky.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.blankj.utilcode.util.Utils
import com.google.gson.internal.i_2
import com.velteZa.lucky.db.entity.SignInDao
import com.velteZa.lucky.db.entity.SignInEntity
import com.velteZa.lucky.db.entity.StepDao
import com.velteZa.lucky.db.entity.StepEntity
import com.velteZa.lucky.db.entity.WaterDao
import com.velteZa.lucky.db.entity.WaterEntity
import com.velteZa.lucky.db.entity.WeightDao
import com.velteZa.lucky.db.entity.WeightEntity

@Database(
    entities = [StepEntity::class, SignInEntity::class, WaterEntity::class, WeightEntity::class],
    version = 4
)
abstract class SQLDatabase : RoomDatabase() {

    companion object {
        /**
         * Name of the file currently open; buildDatabase overwrites it, and getDatabase compares
         * it with the current user's name to decide whether to rebuild.
         */
        var dbName = "step.db"

        @Volatile
        private var instance: SQLDatabase? = null

        /**
         * Each migration's SQL must match the entity schema exactly, or Room's schema check fails
         * on open. With no destructive fallback set, an upgrade from a version lacking a path here
         * fails.
         */
        private val migration1To2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `WaterEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `water` INTEGER NOT NULL, `waterCup` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)")
            }
        }
        private val migration2To3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `WeightEntity` (`date` TEXT NOT NULL, `month` TEXT NOT NULL, `weight` REAL NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`date`))")
            }
        }

        private val migration3To4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // DEFAULT 0 fills the new column for existing rows, matching StepEntity's default
                // for isReport.
                database.execSQL("ALTER TABLE `StepEntity` ADD COLUMN `isReport` INTEGER NOT NULL DEFAULT 0")
            }
        }

        private fun buildDatabase(context: Context, dbName: String): SQLDatabase {
            SQLDatabase.dbName = dbName
            return Room.databaseBuilder(context, SQLDatabase::class.java, dbName)
                .addMigrations(migration1To2)
                .addMigrations(migration2To3)
                .addMigrations(migration3To4)
                .build()
        }

        // One database per user; it is rebuilt when the current user changes.
        @Synchronized
        fun getDatabase(): SQLDatabase {
            // When getUser() returns null, the name becomes "db_null", so every call without a
            // user shares that one file.
            val curDbName = "db_" + i_2.getUser()?.id
            if (instance == null || dbName != curDbName) {
                // Closing the old database before opening the next means DAOs taken from it
                // earlier stop working, so callers should fetch them through getDatabase() again.
                instance?.close()
                instance = buildDatabase(Utils.getApp(), curDbName)
            }
            return instance!!
        }
    }

    abstract fun stepDao(): StepDao

    abstract fun signInDao(): SignInDao

    abstract fun waterDao(): WaterDao

    abstract fun weightDao(): WeightDao
}
