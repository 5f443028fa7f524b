/*
 * Downloads one file over HTTP on a background thread into memory, writes it under the app's
 * external cache directory and offers it to the package installer as an APK. The constructor fixes
 * the shared static fileName and path. doInBackground skips the network when that file already
 * exists. onPostExecute then installs the existing file at once, saves fresh bytes and prompts, or
 * shows a failure toast. The static byte counters are updated during the transfer so
 * Helper.getDownloadProgress can poll them.
 */
package com.cydatro.tool;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadHelp extends AsyncTask<String, Void, byte[]> {
    private Context context;
    /**
     * Static and shared by every instance: the most recent constructor call decides the name that
     * doInBackground checks, onPostExecute saves and the install dialog installs.
     */
    private static String fileName;
    private static String path;
    private Boolean isFileExist = false;
    private Boolean isAutoInstall = false;
    private Boolean flag = true;

    /**
     * downloadTotal holds the Content-Length, or -1 when the server sends none; downloadProgress
     * grows by each chunk read.
     */
    public static long downloadTotal;
    public static long downloadProgress;

    public DownloadHelp(Context context, String curUrl, String fName, boolean autoInstall) {
        fileName = fName;
        this.context = context;
        isAutoInstall = autoInstall;
        getPath(this.context);
    }

    public static void getPath(Context context) {
        // path is computed once per process, and later calls keep the first value;
        // getExternalCacheDir returns null when external storage is unavailable, which makes the
        // next line throw.
        if (path != null) {
            return;
        }
        path = context.getExternalCacheDir().getAbsolutePath() + "/";
    }

    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Only the active network counts; with none, info is null and the result is false.
        if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected byte[] doInBackground(String... url) {
        byte[] result = null;
        HttpURLConnection connection = null;
        try {
            ByteArrayOutputStream outstream = new ByteArrayOutputStream();
            // A file already at path + fileName short-circuits the download; returning null with
            // isFileExist set makes onPostExecute install it instead of reporting failure.
            if (fileIsExists(fileName)) {
                isFileExist = true;
                return null;
            }
            connection = (HttpURLConnection) new URL(url[0])
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                BufferedInputStream instream = new BufferedInputStream(
                        connection.getInputStream());
                byte[] buffer = new byte[8192];
                int len;
                downloadTotal = connection.getContentLength();
                while ((len = instream.read(buffer)) != -1) {
                    outstream.write(buffer, 0, len);
                    // Updated per read, so after two full 8192-byte reads a poller sees 16384 out
                    // of downloadTotal.
                    downloadProgress += len;
                    outstream.flush();
                }
                result = outstream.toByteArray();
                instream.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result;
    }

    public static boolean fileIsExists(String strFile) {
        try {
            File f = new File(path + strFile);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public static void installApk(String apk, Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            }
            Log.d("installApk", "init");
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installIntent.setDataAndType(Uri.parse("file://" + path + apk),
                    "application/vnd.android.package-archive");
            context.startActivity(installIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void installApp(boolean mandatory, String apk, Context mContext) {
        // mandatory launches the installer with no dialog; otherwise a non-cancelable dialog
        // offers install or cancel.
        if (mandatory) {
            installApk(apk, mContext);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("更新");
            builder.setMessage("安装包已下载完成，是否前去安装?");
            builder.setCancelable(false);
            builder.setPositiveButton("安装",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Installs the static fileName; every caller in this class also passes
                            // fileName as apk.
                            installApk(fileName, mContext);
                        }
                    });
            if (!mandatory) {
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
            }
            builder.create().show();
        }
    }

    @Override
    protected void onPostExecute(byte[] result) {
        super.onPostExecute(result);
        // null means either the file was already present, which installs without a prompt, or a
        // non-200 status or exception ended the download.
        if (result == null) {
            if (isFileExist) {
                installApp(true, fileName, context);
            } else {
                Toast.makeText(context, "更新失败 请检查网络后重试", Toast.LENGTH_LONG).show();
            }
            return;
        }
        // Fresh bytes are always written; the prompt appears only when autoInstall was requested,
        // and a failed write ends in the failure toast.
        if (flag && saveFileToSDCard(result, path, fileName)) {
            if (isAutoInstall) {
                installApp(false, fileName, context);
            }
        } else {
            Toast.makeText(context, "更新失败 请检查网络后重试", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Creates the directory if needed and writes the whole buffer to path/fileName; returns true
     * only when write and flush succeed, and the stream is closed either way.
     */
    public static boolean saveFileToSDCard(byte[] buffer, String path, String fileName) {
        BufferedOutputStream bos = null;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        try {
            bos = new BufferedOutputStream(new FileOutputStream(new File(file, fileName)));
            bos.write(buffer, 0, buffer.length);
            bos.flush();
            return true;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }
}
