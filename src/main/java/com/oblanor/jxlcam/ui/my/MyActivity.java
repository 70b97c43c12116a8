/*
 * Hosts the my_nav_graph screens and picks which one opens first from the intent's fragmentId
 * extra, reinflating the graph only when a destination other than asFragment is requested.
 */
package com.oblanor.jxlcam.ui.my;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.Navigation;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseActivity;

public class MyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);

        int idId = getIntent().getIntExtra("fragmentId", R.id.asFragment);
        NavController controller = Navigation.findNavController(this, R.id.fragment);

        // An absent extra falls back to asFragment, so the graph the layout inflated is kept as it
        // is.
        if (idId != R.id.asFragment) {
            NavInflater navInflater = controller.getNavInflater();
            NavGraph navGraph = navInflater.inflate(R.navigation.my_nav_graph);
            navGraph.setStartDestination(idId);
            controller.setGraph(navGraph);
        }
    }
}
