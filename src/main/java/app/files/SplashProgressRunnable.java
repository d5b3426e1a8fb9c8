/*
 * Drives the splash progress bar one step per run and decides when the splash ends. Each run adds
 * 1 to the bar, jumps straight to maxProgress once an interstitial is ready or the user needs
 * none, shows the percentage, and reposts the fragment's runnable on its handler every 10 ms until
 * the bar reaches maxProgress. At the end a first start shows a shaking prompt that waits for a
 * tap on the title, while later starts go directly to showAdThenMoveNext. The ad and billing flags
 * it reads are static, including what SplashInterstitialLoadCallback stores, so the bar jumps
 * ahead on the first run after they change.
 */
package app.files;

import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pdfviewer.pdfreader.eagle.apps.databinding.FragmentSplashBinding;
import app.ads.interstitial.BillingManager;
import app.ads.interstitial.InterstitialHelper;
import app.docview.ClickHandler;
import com.alvoTia.ui.SplashFragment;
import com.pdfviewer.pdfreader.eagle.apps.R;

import kotlin.jvm.internal.Intrinsics;

public final class SplashProgressRunnable implements Runnable {

    /**
     * Source of the binding, handler, runnable and preferences; every binding use below re-reads
     * this field.
     */
    public final SplashFragment fragment;

    /**
     * Target progress and divisor of the percentage; it must be non-zero, since 0 makes the
     * division throw ArithmeticException.
     */
    public final int maxProgress;

    public SplashProgressRunnable(SplashFragment splashFragment, int maxProgress) {
        this.fragment = splashFragment;
        this.maxProgress = maxProgress;
    }

    @Override
    public final void run() {
        SplashFragment splashFragment = this.fragment;
        int maxProgress = this.maxProgress;
        int initialValue = SplashFragment.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(splashFragment, "this$0");
        // A null binding at entry throws UninitializedPropertyAccessException naming binding
        // instead of skipping the step.
        FragmentSplashBinding binding = splashFragment.binding;
        if (binding != null) {
            // The step is applied before the ad check, so even the fast path counts one tick
            // first.
            binding.pbStart.setProgress(binding.pbStart.getProgress() + 1);
            BillingManager.Companion companion = BillingManager.companion;
            // Finishes early when a non-premium user already has the high ad, or once consentGiven
            // is set and either a low ad is loaded for a non-premium user or premiumUser is true.
            // The trailing binding assignment runs only in the second case, so with the high ad
            // the earlier binding is kept.
            if ((!BillingManager.premium && InterstitialHelper.highAd != null) || ((InterstitialHelper.consentGiven && ((InterstitialHelper.lowAd != null && !BillingManager.premium) || InterstitialHelper.premiumUser)) && (binding = splashFragment.binding) != null)) {
                // Jumping to maxProgress makes the checks below take the finishing path in this
                // same run.
                binding.pbStart.setProgress(maxProgress);
                binding = splashFragment.binding;
                if (binding != null) {
                    // The title colour is set on every run, not just the first.
                    binding.tvTitle.setTextColor(ContextCompat.getColor(splashFragment.requireContext(), R.color.white));
                    binding = splashFragment.binding;
                    if (binding != null) {
                        TextView textView = binding.tvTitle;
                        StringBuilder builder = new StringBuilder();
                        binding = splashFragment.binding;
                        if (binding != null) {
                            // Integer percentage, truncated: progress 37 of 200 gives 3700 / 200 =
                            // 18, shown as 18%; at the end it shows 100%.
                            textView.setText(builder.append((binding.pbStart.getProgress() * 100) / maxProgress).append('%').toString());
                            binding = splashFragment.binding;
                            if (binding != null) {
                                // Below maxProgress the runnable is posted again after 10 ms, so a
                                // bar starting at 0 with maxProgress 200 needs 200 runs, at least
                                // two seconds.
                                if (binding.pbStart.getProgress() < maxProgress) {
                                    Runnable runnable = splashFragment.runnable;
                                    if (runnable != null) {
                                        Handler handler = splashFragment.handler;
                                        if (handler != null) {
                                            // Reposting uses the fragment's runnable and handler
                                            // fields; if either is null this throws
                                            // UninitializedPropertyAccessException and the loop
                                            // stops.
                                            handler.postDelayed(runnable, 10L);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("handler");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("runnable");
                                        throw null;
                                    }
                                } else {
                                    // Reached when the bar is at or above maxProgress.
                                    binding = splashFragment.binding;
                                    if (binding != null) {
                                        // Both finishing steps need progress exactly equal to
                                        // maxProgress; a missing isFirstStart preference counts as
                                        // a first start.
                                        if (binding.pbStart.getProgress() == maxProgress && splashFragment.getPref().getBoolean("isFirstStart", true)) {
                                            binding = splashFragment.binding;
                                            if (binding != null) {
                                                binding.tvTitle.setTextColor(ContextCompat.getColor(splashFragment.requireContext(), R.color.white));
                                                binding = splashFragment.binding;
                                                if (binding != null) {
                                                    // On a first start the title turns into a prompt
                                                    // instead of moving on automatically.
                                                    binding.tvTitle.setText(splashFragment.getString(R.string.let_s_start));
                                                    // Animation failures are ignored; the try also
                                                    // catches the exception thrown just below for a null
                                                    // binding, so that case surfaces only at the read
                                                    // after the block.
                                                    try {
                                                        Animation animation = AnimationUtils.loadAnimation(splashFragment.requireContext(), R.anim.shake);
                                                        Intrinsics.checkNotNullExpressionValue(animation, "loadAnimation(requireContext(), R.anim.shake)");
                                                        binding = splashFragment.binding;
                                                        if (binding != null) {
                                                            binding.pbStart.startAnimation(animation);
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                    } catch (Exception ignored) {
                                                    }
                                                    binding = splashFragment.binding;
                                                    if (binding != null) {
                                                        if (binding.pbStart.getProgress() == maxProgress) {
                                                            binding = splashFragment.binding;
                                                            if (binding != null) {
                                                                // The title becomes clickable only once the prompt
                                                                // is in place; on a first start this run never calls
                                                                // showAdThenMoveNext.
                                                                binding.tvTitle.setOnClickListener(new ClickHandler(splashFragment));
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            // Reached when it is not a first start, or progress no
                                            // longer equals maxProgress.
                                            binding = splashFragment.binding;
                                            if (binding != null) {
                                                // Later starts skip the prompt and hand over to
                                                // showAdThenMoveNext right away.
                                                if (binding.pbStart.getProgress() == maxProgress && !splashFragment.getPref().getBoolean("isFirstStart", true)) {
                                                    splashFragment.showAdThenMoveNext();
                                                    // Nothing is reposted after finishing, so this run
                                                    // ends the loop.
                                                    return;
                                                }
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else if (binding != null) {
                binding.tvTitle.setTextColor(ContextCompat.getColor(splashFragment.requireContext(), R.color.white));
                binding = splashFragment.binding;
                if (binding != null) {
                    TextView textView = binding.tvTitle;
                    StringBuilder builder = new StringBuilder();
                    binding = splashFragment.binding;
                    if (binding != null) {
                        // Same truncated percentage as above; progress 1 of 300 gives 100 / 300 =
                        // 0, shown as 0%.
                        textView.setText(builder.append((binding.pbStart.getProgress() * 100) / maxProgress).append('%').toString());
                        binding = splashFragment.binding;
                        if (binding != null) {
                            // Same 10 ms repost while below maxProgress; this is the branch that
                            // climbs step by step.
                            if (binding.pbStart.getProgress() < maxProgress) {
                                Runnable runnable = splashFragment.runnable;
                                if (runnable != null) {
                                    Handler handler = splashFragment.handler;
                                    if (handler != null) {
                                        handler.postDelayed(runnable, 10L);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("handler");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("runnable");
                                    throw null;
                                }
                            } else {
                                binding = splashFragment.binding;
                                if (binding != null) {
                                    // Same first-start check as in the fast path.
                                    if (binding.pbStart.getProgress() == maxProgress && splashFragment.getPref().getBoolean("isFirstStart", true)) {
                                        binding = splashFragment.binding;
                                        if (binding != null) {
                                            binding.tvTitle.setTextColor(ContextCompat.getColor(splashFragment.requireContext(), R.color.white));
                                            binding = splashFragment.binding;
                                            if (binding != null) {
                                                binding.tvTitle.setText(splashFragment.getString(R.string.let_s_start));
                                                // As above, a null binding inside the try is
                                                // swallowed together with any animation failure.
                                                try {
                                                    Animation animation = AnimationUtils.loadAnimation(splashFragment.requireContext(), R.anim.shake);
                                                    Intrinsics.checkNotNullExpressionValue(animation, "loadAnimation(requireContext(), R.anim.shake)");
                                                    binding = splashFragment.binding;
                                                    if (binding != null) {
                                                        binding.pbStart.startAnimation(animation);
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } catch (Exception ignored) {
                                                }
                                                binding = splashFragment.binding;
                                                if (binding != null) {
                                                    if (binding.pbStart.getProgress() == maxProgress) {
                                                        binding = splashFragment.binding;
                                                        if (binding != null) {
                                                            // Title tap handler for the first-start prompt, set
                                                            // only when progress still equals maxProgress.
                                                            binding.tvTitle.setOnClickListener(new ClickHandler(splashFragment));
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        binding = splashFragment.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        } else if (binding.pbStart.getProgress() == maxProgress && !splashFragment.getPref().getBoolean("isFirstStart", true)) {
                                            splashFragment.showAdThenMoveNext();
                                        }
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                // Reached only when the ad condition held but the re-read binding was null, since
                // the first read was already checked at entry.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
