/*
 * Maps a phone number to a location string. getLocation keeps only the digits, strips an 86 prefix
 * from 13-digit strings, pads short mobile numbers to 11 digits, and first asks readLocalLocation
 * to search the downloaded data file. On a miss, an 11-digit number starting with 1 is looked up
 * in a gzip asset named after its first three digits, and getCarrier's label is put in front of
 * the result. A number starting with 0 is matched against area codes in China.txt. Other numbers
 * shorter than 11 digits are looked up whole in commonNumber.txt. Asset reads go through
 * appContext, which getInstance sets.
 */
package com.evroren.location.contacts;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import com.evroren.location.core.config.AppConfig;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * Resolves a dialled number to a location label using bundled assets and a data file under
 * AppConfig.dataDir; every miss or failed read yields "".
 */
public final class PhoneLocator {
	/**
	 * Only the private constructor sets this here, and the asset lookups in getLocation need it to
	 * be non-null.
	 */
	public Context appContext;
	/**
	 * Created lazily by getInstance, so the first caller's context is the one kept and later
	 * contexts are ignored.
	 */
	private static PhoneLocator instance = null;

	/**
	 * Leaves appContext null, so an instance made this way can't read assets unless appContext is
	 * assigned afterwards.
	 */
	public PhoneLocator() { }

	private PhoneLocator(Context context) {
		// Keeps the application context so the shared instance doesn't hold on to an activity.
		appContext = context.getApplicationContext();
	}

	public static PhoneLocator getInstance(Context context) {
		if (instance == null) {
			instance = new PhoneLocator(context);
		}
		return instance;
	}

	/**
	 * Returns a carrier label for a three-character prefix starting with 1, or "" otherwise, for
	 * example for "170" or "23". No prefix appears in more than one of the three lists, so the
	 * order of the checks doesn't change the answer.
	 */
	private static String getCarrier(String prefix) {
		String result = "";
		if (prefix == null || prefix.length() != 3 || !(prefix.substring(0, 1).equals("1"))) {
			return result;
		}

		String[] arr1 = { "134", "135", "136", "137", "138", "139", "150", "151", "152", "157", "158", "159", "182", "187", "188", "147", "183" };
		String[] arr2 = { "133", "153", "189", "180" };
		String[] arr3 = { "130", "131", "132", "145", "155", "156", "186" };
		boolean find = false;

		// 判断移动
		for (String s : arr1) {
			if (prefix.equals(s)) {
				result = "移动";
				find = true;
				break;
			}
		}
		if (find) {
			return result;
		}

		// 判断电信
		for (String s : arr2) {
			if (prefix.equals(s)) {
				result = "电信";
				find = true;
				break;
			}
		}
		if (find) {
			return result;
		}

		// 判断联通
		for (String s : arr3) {
			if (prefix.equals(s)) {
				result = "联通";
				find = true;
				break;
			}
		}
		if (find) {
			return result;
		}

		return result;
	}

	/**
	 * Reads the whole data file with the platform charset and searches it for the number's first
	 * seven digits. Because lastIndexOf is used, the last matching record wins. The label starts
	 * eight characters after the match (seven digits plus one separator), so for "1391234,X\r\n"
	 * it is "X". It runs to the next CRLF, and a label containing the unknown marker becomes "".
	 */
	private static String readLocalLocation(String mCodeTxt) {
		String result = "";
		if (mCodeTxt == null || mCodeTxt.length() < 7) {
			return result;
		}
		// The data file is only tried while external storage is mounted.
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return result;
		}
		String s = mCodeTxt.substring(0, 7);
		String path = AppConfig.dataDir + PhoneDataHelper.latestDataVersion() + ".txt";
		String data_str = "";
		try {
			File file_data = new File(path);
			InputStream in = new FileInputStream(file_data);
			// An empty file leaves data_str empty, so the result is "".
			if (in.available() > 0) {
				byte[] buffer = new byte[1024];
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				int nread;
				while ((nread = in.read(buffer)) != -1) {
					baos.write(buffer, 0, nread);
				}
				in.close();
				data_str = baos.toString();
			}
		} catch (Exception e) {
			return result;
		}
		if (data_str != null && data_str.length() > 0) {
			int ln = data_str.lastIndexOf(s);
			if (ln >= 0) {
				result = data_str.substring(ln + 8);
				ln = result.indexOf("\r\n");
				if (ln > 0) {
					result = result.substring(0, ln);
					if (result.contains("未知")) {
						result = "";
					}
				}
			}
		}
		return result;
	}


	public String getLocation(String num) {
		if (num == null) {
			return "";
		}

		// 去掉非数字
		String location = "";
		String s = "";
		// Keeps characters from "0" to "9", so "139-1234-5678" becomes "13912345678".
		for (int i = 0; num != null && i < num.length(); i++) {
			s = num.substring(i, i + 1);
			if ((s.compareTo("0") >= 0) && (s.compareTo("9") <= 0)) {
				location += s;
			}
		}
		// The three-digit minimum keeps the substring(0, 3) and substring(0, 2) calls below in
		// range.
		if (location.length() < 3) {
			return "";
		}
		// This fixed number returns a fixed label before any lookup.
		if (location.equals("13800138000")) {
			return "中国移动充值";
		}
		if (location.substring(0, 3).equals("+86")) {
			location = location.substring(3);
		} else if (location.subSequence(0, 2).equals("86") && location.length() == 13) {
			location = location.substring(2);
		} else if (location.length() >= 16) {
			location = location.substring(5);
		}
		if (location.length() <= 0) {
			return "";
		}

		// Mobile prefixes of 7 to 10 digits are padded with zeros, for example "1391234" becomes
		// "13912340000". This lets them reach the 11-digit asset lookup, which only matches the
		// first seven digits.
		if (location.substring(0, 1).equals("1") && location.length() >= 7) {
			while (location.length() < 11) {
				location += "0";
			}
		}

		// 获取本地存储的
		String localLocation = readLocalLocation(location);
		if (localLocation != null && localLocation.length() > 0) {
			return localLocation;
		}

		String mMainCode = "";
		int ln = 0;
		// A number starting with 1 but longer than 11 digits falls to the else branch and ends as
		// "".
		if (location.substring(0, 1).equals("1") && location.length() == 11) {
			String s1 = location.substring(0, 3);
			String s2 = location.substring(0, 7);
			String mCodeTxt = null;

			try {
				AssetManager am = appContext.getAssets();
				// The asset name is the three-digit prefix plus ".txt.ini", for example
				// "139.txt.ini".
				InputStream in = am.open(s1 + ".txt.ini");
				GZIPInputStream gzin = new GZIPInputStream(in);
				BufferedReader br = new BufferedReader(new InputStreamReader(gzin));
				// The decompressed text is read to its end, however far it outgrows the compressed
				// bytes.
				StringBuilder text = new StringBuilder();
				char[] buffer = new char[1024];
				int nread;
				while ((nread = br.read(buffer)) != -1) {
					text.append(buffer, 0, nread);
				}
				mCodeTxt = text.toString().trim();
				br.close();
				gzin.close();
				in.close();
			} catch (Exception e) {
				e.printStackTrace();
				// A missing or unreadable asset returns "" at once, without trying the data file.
				return "";
			}

			// indexOf makes the first record in the asset win, unlike the lastIndexOf search of
			// the data file.
			ln = mCodeTxt.indexOf(s2);
			if (ln >= 0) {
				mMainCode = mCodeTxt.substring(ln + 8);
				ln = mMainCode.indexOf("\r\n");
				if (ln > 0) {
					mMainCode = mMainCode.substring(0, ln);
				}
			}
			if (mMainCode.length() > 0) {
				if (mMainCode.contains("未知")) {
					return "";
				} else {
					// The carrier label and location are separated by two spaces. For a prefix
					// getCarrier doesn't know, the result begins with those two spaces.
					mMainCode = getCarrier(s1) + "  " + mMainCode;
					return mMainCode;
				}

			} else {
				// 资源中没有时查询本机数据
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					// In this fallback no carrier label is added. A read failure returns
					// mMainCode, which is still "" here.
					String path = AppConfig.dataDir + PhoneDataHelper.latestDataVersion() + ".txt";
					String data_str = "";
					File file_data = new File(path);
					try {
						InputStream in = new FileInputStream(file_data);
						if (in.available() > 0) {
							byte[] buffer = new byte[1024];
							ByteArrayOutputStream baos = new ByteArrayOutputStream();
							int nread;
							while ((nread = in.read(buffer)) != -1) {
								baos.write(buffer, 0, nread);
							}
							in.close();
							data_str = baos.toString();
						}
					} catch (Exception e) {
						return mMainCode;
					}

					ln = data_str.lastIndexOf(s2);
					if (ln >= 0) {
						mMainCode = data_str.substring(ln + 8);
						ln = mMainCode.indexOf("\r\n");
						if (ln > 0) {
							mMainCode = mMainCode.substring(0, ln);
							if (mMainCode.contains("未知")) {
								mMainCode = "";
							}
						}
					}
				}
			}
		} else {
			int shortLn = 0;
			if (location.substring(0, 1).equals("0")) {
				// Area-code numbers under nine digits return "". Past this check the length is at
				// least nine, so shortNum is the first four digits.
				if (location.length() < 9) {
					return "";
				}
				if (location.length() >= 4) {
					shortLn = 4;
				} else {
					shortLn = 3;
				}
				String shortNum = location.substring(0, shortLn);

				String shortList = null;
				try {
					AssetManager am = appContext.getAssets();
					InputStream in = am.open("China.txt");
					// China.txt is decoded as GBK.
					BufferedReader br = new BufferedReader(new InputStreamReader(in, "gbk"));
					char[] buffer = new char[in.available()];
					br.read(buffer);
					shortList = new String(buffer);
					br.close();
					in.close();
				} catch (IOException e) {
					return "";
				}

				ln = shortList.indexOf(shortNum);
				// A four-digit code hit takes the label five characters on (code plus separator).
				// Otherwise the first three digits are searched and the label starts four
				// characters on. For "01012345678", "0101" is tried first and then "010".
				if (ln >= 0 && shortNum.length() == 4) {
					mMainCode = shortList.substring(ln + 4 + 1);
					shortLn = mMainCode.indexOf("\r\n");
					if (shortLn > 0) {
						mMainCode = mMainCode.substring(0, shortLn);
					}
				} else {
					shortLn = shortList.indexOf(location.substring(0, 3));
					if (shortLn >= 0) {
						mMainCode = shortList.substring(shortLn + 4);
						shortLn = mMainCode.indexOf("\r\n");
						if (shortLn > 0) {
							mMainCode = mMainCode.substring(0, shortLn);
						}

					}
				}
			} else if (location.length() < 11) {
				// This covers numbers starting with neither 0 nor 1, and 1-prefixed numbers
				// shorter than seven digits.
				Map<String, String> numMap = new HashMap<String, String>();

				try {
					AssetManager am = appContext.getAssets();
					InputStream in = am.open("commonNumber.txt");

					BufferedReader br = new BufferedReader(new InputStreamReader(in, "gbk"));

					String line;
					while ((line = br.readLine()) != null) {
						// Each line is split on runs of spaces into a key and a value. A repeated
						// key keeps the later line's value.
						String[] arr = line.split(" +");
						numMap.put(arr[0], arr[1]);
					}
					br.close();
					in.close();
				} catch (IOException e) {
					return "";
				}

				// The lookup uses the whole normalised number, and a missing entry gives "".
				mMainCode = numMap.get(location);
				if (mMainCode == null) {
					mMainCode = "";
				}
			}
		}
		return mMainCode;
	}

}
