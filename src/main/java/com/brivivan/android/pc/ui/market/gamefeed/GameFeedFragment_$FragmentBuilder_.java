/*
 * Builds the generated GameFeedFragment_ subclass and gives it the collected arguments bundle.
 */
package com.brivivan.android.pc.ui.market.gamefeed;

import org.androidannotations.api.builder.FragmentBuilder;

public class GameFeedFragment_$FragmentBuilder_ extends FragmentBuilder
{

    @Override
    public GameFeedFragment build()
    {
        GameFeedFragment gamefeedfragment = new GameFeedFragment_();
        gamefeedfragment.setArguments(args);
        return gamefeedfragment;
    }
}
