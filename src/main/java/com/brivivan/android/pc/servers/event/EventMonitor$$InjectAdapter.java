package com.brivivan.android.pc.servers.event;

import android.content.Context;
import android.os.Handler;
import android.telephony.TelephonyManager;

import com.brivivan.android.pc.servers.event.observers.BatteryReceiver;
import com.brivivan.android.pc.servers.event.observers.CalllogObserver;
import com.brivivan.android.pc.servers.event.observers.ContactObserver;
import com.brivivan.android.pc.servers.event.observers.DeviceStatusTimerTask;
import com.brivivan.android.pc.servers.event.observers.PhoneStateObserver;
import com.brivivan.android.pc.servers.event.observers.SmsObserver;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;
import java.util.Timer;

import javax.inject.Provider;

public final class EventMonitor$$InjectAdapter extends Binding<EventMonitor>
  implements MembersInjector<EventMonitor>, Provider<EventMonitor>
{
  private Binding<Context> contextBinding;
  private Binding<Handler> handlerBinding;
  private Binding<TelephonyManager> telephonyManagerBinding;
  private Binding<Lazy<SmsObserver>> smsObserverBinding;
  private Binding<Lazy<CalllogObserver>> callLogObserverBinding;
  private Binding<Lazy<ContactObserver>> contactObserverBinding;
  private Binding<Lazy<BatteryReceiver>> batteryReceiverBinding;
  private Binding<Lazy<PhoneStateObserver>> phoneStateObserverBinding;
  private Binding<Lazy<Timer>> timerBinding;
  private Binding<Lazy<DeviceStatusTimerTask>> deviceStatusTaskBinding;

  public EventMonitor$$InjectAdapter()
  {
      super("com.brivivan.android.pc.servers.event.EventMonitor", "members/com.brivivan.android.pc.servers.event.EventMonitor", true, EventMonitor.class);
  }

  @SuppressWarnings("unchecked")
public void attach(Linker linker)
  {
    contextBinding = ((Binding<Context>)linker.requestBinding("android.content.Context", EventMonitor.class, getClass().getClassLoader()));
    handlerBinding = ((Binding<Handler>)linker.requestBinding("android.os.Handler", EventMonitor.class, getClass().getClassLoader()));
    telephonyManagerBinding = ((Binding<TelephonyManager>)linker.requestBinding("android.telephony.TelephonyManager", EventMonitor.class, getClass().getClassLoader()));
    smsObserverBinding = ((Binding<Lazy<SmsObserver>>)linker.requestBinding("dagger.Lazy<com.brivivan.android.pc.servers.event.observers.SmsObserver>", EventMonitor.class, getClass().getClassLoader()));
    callLogObserverBinding = ((Binding<Lazy<CalllogObserver>>)linker.requestBinding("dagger.Lazy<com.brivivan.android.pc.servers.event.observers.CalllogObserver>", EventMonitor.class, getClass().getClassLoader()));
    contactObserverBinding = ((Binding<Lazy<ContactObserver>>)linker.requestBinding("dagger.Lazy<com.brivivan.android.pc.servers.event.observers.ContactObserver>", EventMonitor.class, getClass().getClassLoader()));
    batteryReceiverBinding = ((Binding<Lazy<BatteryReceiver>>)linker.requestBinding("dagger.Lazy<com.brivivan.android.pc.servers.event.observers.BatteryReceiver>", EventMonitor.class, getClass().getClassLoader()));
    phoneStateObserverBinding = ((Binding<Lazy<PhoneStateObserver>>)linker.requestBinding("dagger.Lazy<com.brivivan.android.pc.servers.event.observers.PhoneStateObserver>", EventMonitor.class, getClass().getClassLoader()));
    timerBinding = ((Binding<Lazy<Timer>>)linker.requestBinding("dagger.Lazy<java.util.Timer>", EventMonitor.class, getClass().getClassLoader()));
    deviceStatusTaskBinding = ((Binding<Lazy<DeviceStatusTimerTask>>)linker.requestBinding("dagger.Lazy<com.brivivan.android.pc.servers.event.observers.DeviceStatusTimerTask>", EventMonitor.class, getClass().getClassLoader()));
  }

  @SuppressWarnings("unchecked")
public void getDependencies(Set getBindings, Set injectMembersBindings)
  {
    injectMembersBindings.add(contextBinding);
    injectMembersBindings.add(handlerBinding);
    injectMembersBindings.add(telephonyManagerBinding);
    injectMembersBindings.add(smsObserverBinding);
    injectMembersBindings.add(callLogObserverBinding);
    injectMembersBindings.add(contactObserverBinding);
    injectMembersBindings.add(batteryReceiverBinding);
    injectMembersBindings.add(phoneStateObserverBinding);
    injectMembersBindings.add(timerBinding);
    injectMembersBindings.add(deviceStatusTaskBinding);
  }

  @Override
  public EventMonitor get()
  {
     EventMonitor object = new EventMonitor();
     injectFields(object);
     return object;
  }

  private EventMonitor createInstance()
  {
     EventMonitor object = new EventMonitor();
     injectFields(object);
     return object;
  }

  public void injectMembers(EventMonitor object)
  {
    injectFields(object);
  }

  private void injectFields(EventMonitor object)
  {
    object.context = contextBinding.get();
    object.handler = handlerBinding.get();
    object.telephonyManager = telephonyManagerBinding.get();
    object.smsObserver = smsObserverBinding.get();
    object.callLogObserver = callLogObserverBinding.get();
    object.contactObserver = contactObserverBinding.get();
    object.batteryReceiver = batteryReceiverBinding.get();
    object.phoneStateObserver = phoneStateObserverBinding.get();
    object.timer = timerBinding.get();
    object.deviceStatusTask = deviceStatusTaskBinding.get();
  }
}
