/*
 * Keeps one instance over a private SharedPreferences file. A figure that one screen generates or
 * sets is stored, so a later screen reads the same figure. Junk size and temperature are stored as
 * strings and parsed back, and read 0 when unset. The random figures come from one shared Random.
 */
package com.wifi.source.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.cytaria.wifi.dynamic.app.MyApplication;

import java.util.Random;

/**
 * The figures the tool screens show and their results report, and the personalised-recommendation
 * switch, kept in SharedPreferences.
 */
public final class DGSourceConfig {
    private static final DGSourceConfig INSTANCE = new DGSourceConfig();
    private final Random random = new Random();

    public static DGSourceConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The preferences are looked up on each call, so creating INSTANCE needs no context.
     */
    private SharedPreferences sp() {
        return MyApplication.Companion.getContext().getSharedPreferences("dg_source_config", Context.MODE_PRIVATE);
    }

    /**
     * A new scan: the junk found, 1.00 to 4.99 GB, kept for the result screen.
     */
    public double getCleanSize() {
        // nextInt(400) gives 0 to 399, so for example 137 becomes 2.37. Every call draws and
        // stores a new size.
        double size = (100 + random.nextInt(400)) / 100.0;
        sp().edit().putString("junk_size", String.valueOf(size)).apply();
        return size;
    }

    public double getJunkSize() {
        // Returns what the last getCleanSize stored, or 0 before any scan.
        return Double.parseDouble(sp().getString("junk_size", "0"));
    }

    public void setTemp(double temp) {
        sp().edit().putString("temperature", String.valueOf(temp)).apply();
    }

    public double getTemp() {
        return Double.parseDouble(sp().getString("temperature", "0"));
    }

    public double getTemperature() {
        return getTemp();
    }

    /**
     * The battery time gained, 20 to 59 minutes.
     */
    public int getRemainMinutes() {
        // nextInt(40) gives 0 to 39. The result is not stored, so each call gives a new figure.
        return random.nextInt(40) + 20;
    }

    public void setSpeed(float speed) {
        sp().edit().putFloat("net_speed", speed).apply();
    }

    public float getNetSpeed() {
        return sp().getFloat("net_speed", 0f);
    }

    public boolean hasAgreed() {
        // Reads true until saveData stores false.
        return sp().getBoolean("recommend", true);
    }

    /**
     * A null argument throws when it is unboxed for putBoolean.
     */
    public void saveData(Boolean agreed) {
        sp().edit().putBoolean("recommend", agreed).apply();
    }
}
