package com.brivivan.android.pc.ui.market.category;
