/*
 * AsyncTask that checks for root when the root option is turned on. The background step stores the
 * result of Shell.SU.available() and passes it to setRootState, which updates the check box, the
 * preference and the toast. It then sleeps five seconds, and onPostExecute logs the result on the
 * main thread.
 */
package com.brivivan.android.pc.ui.market.set;

import android.os.AsyncTask;

import com.brivivan.android.pc.components.libsuperuser.Shell;

class SetActivity$Startup extends AsyncTask<Void, Void, Void>
{

    final SetActivity activity;
    private boolean rootGranted = false;

    SetActivity$Startup(SetActivity activity)
    {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... voids)
    {
        return checkRoot();
    }

    @Override
    protected void onPostExecute(Void result)
    {
        logRootResult();
    }

    @Override
    protected void onPreExecute()
    {
    }

    private Void checkRoot()
    {
        // Kept in a field so that onPostExecute, which receives null, can still log it.
        rootGranted = Shell.SU.available();
        if (rootGranted)
        {
            activity.setRootState(true);
        } else
        {
            activity.setRootState(false);
        }
        try
        {
            Thread.sleep(5000L);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return null;
    }

    private void logRootResult()
    {
        SetActivity.logger.debug("onPostExecute Root:" + rootGranted);
    }
}
