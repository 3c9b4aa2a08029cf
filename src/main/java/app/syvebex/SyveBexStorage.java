package app.syvebex;

import android.content.Context;
import android.content.SharedPreferences;

import app.auth2.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class SyveBexStorage
{
    public final Context context;
    /**
     * Stored open dates have second precision in the device's default time zone.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public final Date openedAt = new Date();

    public SyveBexStorage(MainActivity home)
    {
        super();
        this.context = (Context) home;
    }

    /**
     * Writes or clears one open-date entry per site. For example, site 42 uses the key
     * "syveBex_OpenSurveyDate_42".
     */
    public final void setSurveyOpenDate(int siteId, boolean shouldClear)
    {
        SyveBexStorage store = this;
        SharedPreferences pref = store.context.getSharedPreferences("syveBex", 0);
        SharedPreferences.Editor edit = pref.edit();

        String key = "syveBex_OpenSurveyDate_" + siteId;
        if (shouldClear)
        {
            edit.remove(key);
        }
        else
        {
            String formatted = dateFormat.format(new Date());
            edit.putString(key, formatted);
        }
        // commit writes synchronously, so the value is stored before the method returns.
        edit.commit();
    }

    /**
     * Remembers when the load triggers last ran, as "syveBex_LastLoadTriggersDate" in dateFormat.
     */
    public final void saveLastLoadTriggersDate(Date date)
    {
        SharedPreferences.Editor edit = context.getSharedPreferences("syveBex", 0).edit();
        edit.putString("syveBex_LastLoadTriggersDate", dateFormat.format(date));
        edit.commit();
    }

    public final void setLocalFlag(int siteId, int fromLocal, boolean value)
    {
        SharedPreferences pref = context.getSharedPreferences("syveBex", 0);
        SharedPreferences.Editor edit = pref.edit();
        // One flag per site and fromLocal pair. For example, site 7 with fromLocal 1 uses the key
        // "syveBex_FromLocal_7_1".
        String key = "syveBex_FromLocal_" + siteId + "_" + fromLocal;
        edit.putBoolean(key, value);
        edit.commit();
    }
}
