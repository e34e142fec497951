package com.brivivan.android.pc.services;
