package com.brivivan.android.pc.ui.market.appmanagerv2;
