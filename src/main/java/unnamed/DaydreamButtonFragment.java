/*
 * Inflates a one-button layout and wires the button to a click listener that is given this
 * fragment, so the listener can act through it.
 */
package unnamed;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/** Fragment showing a single button. */
public class DaydreamButtonFragment extends Fragment {  
  
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup,
                              Bundle paramBundle) {
    
    // The container only supplies layout parameters; attachToRoot false leaves adding the view to
    // the fragment manager.
    View localView = paramLayoutInflater.inflate(StringIds.buttonFragmentLayout, paramViewGroup, false);
    ((Button)localView.findViewById(ViewIds.actionButton)).setOnClickListener(new DaydreamButtonClickListener(this));
    return localView;
  }
}
