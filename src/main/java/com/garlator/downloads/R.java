package com.garlator.downloads;

public final class R {

}
