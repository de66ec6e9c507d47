package unnamed;

/** The dashboard home, as HomePresenter runs it. */
public interface HomeController {
  void hideAnimated(Runnable runnable);

  void hideNow();

  void setListener(HomeButtonListener listener);

  void show();

  void showNow();
}
