/*
 * Declares, through Dagger annotations alone, which activity classes the object graph may
 * field-inject; the class has no body and provides no bindings of its own.
 */
package com.brivivan.android.pc;

import com.brivivan.android.pc.components.tpkinstall.TpkInstallActivity;
import com.brivivan.android.pc.ui.market.account.MailSafetyActivity_;
import com.brivivan.android.pc.ui.market.account.MobileSafetyActivity_;
import com.brivivan.android.pc.ui.market.account.PassSafetyActivity_;
import com.brivivan.android.pc.ui.market.account.PerfectInfoActivity_;
import com.brivivan.android.pc.ui.market.feedback.FeedBackActivity_;
import com.brivivan.android.pc.ui.market.register.MobileRegisterActivity_;
import com.brivivan.android.pc.ui.market.register.RegisterActivity_;

import dagger.Module;

/**
 * complete = false lets the injected activities depend on bindings supplied by other modules, and
 * library = true keeps unused bindings from failing graph validation.
 */
@Module(
		injects = {
				PerfectInfoActivity_.class,
				RegisterActivity_.class,
				MobileRegisterActivity_.class,
				PassSafetyActivity_.class,
				TpkInstallActivity.class,
				MailSafetyActivity_.class,
				MobileSafetyActivity_.class,
				FeedBackActivity_.class},
		library = true,
		complete = false
)
public class ActivityModule {
}
