package com.brivivan.android.pc.ui.base;
