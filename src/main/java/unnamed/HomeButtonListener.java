package unnamed;

/** Told by HomePresenter when the dashboard's home button is clicked. */
public interface HomeButtonListener {
  void onHomeButtonClick();
}
