/*
 * Works out which startup script the game engine loads, and reports fixed version values. When
 * getGameLocalize is true, getGameStartJsPath returns the standalone script path straight away.
 * Otherwise it reads the installed package's info and builds a remote path from the version code.
 * The host is chosen by whether the version name starts with "0".
 */
package utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class NativePackUtils {
	public static boolean getGameLocalize(Context context) {
		return true;
	}
	
	/**
	 * Builds the path from the installed version code. For example, version code 59 with a version
	 * name such as "1.5.9" takes the HTTPS branch and gives a path ending in "/59/index.js".
	 */
	public static String getGameStartJsPath(Context context) {
   		boolean localize=getGameLocalize(context);
		if(localize) return "http://stand.alone.version/index.js";
	  	String strJsPath="";
		PackageManager pm = context.getPackageManager();
		try {
		  PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(),0);
		  int versionCode = pinfo.versionCode; //获得版本号
		  // A version name starting with "0" selects the plain HTTP host. Any other name selects
		  // the HTTPS host.
		  if(pinfo.versionName.startsWith("0")){
		  	//内网直接增加版本号
			strJsPath = "http://test-host.example/streetdunkapk/"+versionCode+"/index.js";
		  }
		  else{
			strJsPath = "https://api-host.example/streetdunkcn/"+versionCode+"/index.js";
		  }
		} catch (PackageManager.NameNotFoundException e) {
			// If the app's own package info cannot be found, it falls back to the same standalone
			// path used when localized.
			e.printStackTrace();
		  	return "http://stand.alone.version/index.js";
		}		
		return strJsPath;
	}

	/**
	 * Returns a constant rather than reading the package info, so it can differ from the
	 * versionCode used above.
	 */
	public static int getVersionCode(Context context) {
		return 59;
	}

	public static String getVersionName(Context context) {
		return "1.5.9";
	}
}
