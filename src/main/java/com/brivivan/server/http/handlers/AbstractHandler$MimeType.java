/*
 * Maps file names to a small set of integer content categories, and those categories to MIME type
 * strings for HTTP responses. A static initializer fills two maps once: one from extension to
 * category, one from category to MIME name. getTypeForFileName takes the extension through
 * FileHelper.parseFileExt and looks it up, falling back to TYPE_OCTET. getMimeName turns that
 * category into a Content-Type string, falling back to DEFAULT_MIME_TYPE. So any name, even one
 * without an extension, resolves to some MIME type through the two calls.
 */
package com.brivivan.server.http.handlers;

import android.text.TextUtils;

import com.brivivan.common.FileHelper;

import java.util.HashMap;

public class AbstractHandler$MimeType
{  
  public static final int TYPE_OCTET = 0;
  public static final int TYPE_JS = 1;
  public static final int TYPE_JSON = 2;
  public static final int TYPE_CSS = 3;
  public static final int TYPE_HTML = 4;
  public static final int TYPE_GIF = 5;
  public static final int TYPE_JPEG = 6;
  /**
   * The codes need not be contiguous: 7 has no constant, and the values only serve as keys of the
   * two maps below.
   */
  public static final int TYPE_SWF = 8;
  public static final int TYPE_ZIP = 9;
  public static final int TYPE_MP3 = 10;
  public static final int TYPE_WAV = 11;
  public static final int TYPE_OGG = 12;
  public static final int TYPE_3GP = 13;
  public static final int TYPE_MP4 = 14;
  public static final int TYPE_XML = 15;
  public static final int TYPE_PNG = 16;
  

  public static final String DEFAULT_MIME_TYPE = "application/octet-stream";
   
  /**
   * Keys are lowercase extensions without the dot, so a lookup matches only an extension in
   * exactly this form.
   */
  private static HashMap<String, Integer> extensionToType = new HashMap<String, Integer>();
  /**
   * Called only from the static initializer. Several extensions share one category (htm with html,
   * wma with mp3). A repeated put, such as the second png entry, just overwrites the key with the
   * same value.
   */
  private static void fillExtensionMap(){
    extensionToType.put("js",    TYPE_JS);
    extensionToType.put("json",    TYPE_JSON);
    extensionToType.put("css",   TYPE_CSS);
    extensionToType.put("html",  TYPE_HTML);
    extensionToType.put("htm",   TYPE_HTML);
    extensionToType.put("gif",   TYPE_GIF);
    extensionToType.put("jpg",   TYPE_JPEG);
    extensionToType.put("png",   TYPE_PNG);
    extensionToType.put("swf",   TYPE_SWF);
    extensionToType.put("zip",   TYPE_ZIP);
    extensionToType.put("mp3",   TYPE_MP3);
    extensionToType.put("wma",   TYPE_MP3);
    extensionToType.put("wav",   TYPE_WAV);
    extensionToType.put("ogg",   TYPE_OGG);
    extensionToType.put("3gp",   TYPE_3GP);
    extensionToType.put("mp4",   TYPE_MP4);
    extensionToType.put("xml",   TYPE_XML);
    extensionToType.put("png",   TYPE_PNG);
  }
  
  /**
   * Look up the type for a file extension
   * @param extension
   * @return
   */
  private static int lookupExtensionType(String extension) {
    // Same lookup as getTypeForFileName, but for an extension already split off; null, empty or
    // unknown extensions all yield TYPE_OCTET.
    int result = TYPE_OCTET;
    if(!TextUtils.isEmpty(extension) && extensionToType.containsKey(extension)){
	  result = extensionToType.get(extension);
    }
    return result;  
  }
   
  /**
   * Example: if FileHelper.parseFileExt returns "jpg" for "photo.jpg", the result is TYPE_JPEG,
   * which getMimeName maps to image/jpeg; an extension missing from the map gives TYPE_OCTET.
   */
  public static int getTypeForFileName(String fileName){
   String extension = FileHelper.parseFileExt(fileName);
   int result = TYPE_OCTET;
   if(!TextUtils.isEmpty(extension) && extensionToType.containsKey(extension)){
  	result = extensionToType.get(extension);
   }
   return result;
  }
  
  private static HashMap<Integer, String> typeToMimeName = new HashMap<Integer, String>();
   static {
     fillExtensionMap();
     fillMimeMap();
   }
   private static void fillMimeMap(){
     typeToMimeName.put(TYPE_OCTET, DEFAULT_MIME_TYPE);
     typeToMimeName.put(TYPE_JS,   "application/x-javascript");
     // JSON responses are labelled with the same JavaScript type as TYPE_JS.
     typeToMimeName.put(TYPE_JSON, "application/x-javascript");
     typeToMimeName.put(TYPE_CSS,  "text/css");
     typeToMimeName.put(TYPE_HTML, "text/html");
     typeToMimeName.put(TYPE_GIF,  "image/gif");
     typeToMimeName.put(TYPE_JPEG, "image/jpeg");
     typeToMimeName.put(TYPE_PNG, "image/png");
     // SWF and ZIP keep categories of their own but are served with the generic octet-stream type.
     typeToMimeName.put(TYPE_SWF,  DEFAULT_MIME_TYPE);
     typeToMimeName.put(TYPE_ZIP,  DEFAULT_MIME_TYPE);
     typeToMimeName.put(TYPE_MP3,  "audio/mpeg");
     typeToMimeName.put(TYPE_WAV,  "audio/x-wav");
     typeToMimeName.put(TYPE_OGG,  "application/ogg");
     typeToMimeName.put(TYPE_3GP,  "video/3gpp");
     typeToMimeName.put(TYPE_MP4,  "video/mp4");
     typeToMimeName.put(TYPE_XML,  "application/xml");
   };
   
   public static String getMimeName(int type){
     // Any int not put in fillMimeMap, such as 7, falls back to octet-stream rather than returning
     // null.
     if(!typeToMimeName.containsKey(type))
       return DEFAULT_MIME_TYPE;

     return typeToMimeName.get(type);
   }
}
