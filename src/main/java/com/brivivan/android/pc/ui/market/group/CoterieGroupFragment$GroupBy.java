/*
 * Maps a list element to the key that places it in a group.
 */
package com.brivivan.android.pc.ui.market.group;

/**
* 计算键值的类,子类写一个方法就行了,就是将传入的对象转化为供以分组的key对象
*/
public interface CoterieGroupFragment$GroupBy<T> {

    public T getGroup(Object item);
}
