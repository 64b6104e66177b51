package profile;

import com.vellania.imc.fragments.profile.SocialMediaItemFragment;

/**
 * The component's entry for SocialMediaItemFragment.
 */
public interface SocialMediaComponent {
  void injectSocialMediaItemFragment(SocialMediaItemFragment socialMediaItemFragment);
}
