package inspirational;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import setdetail.inspiration.InspirationalDetailData;

public final class InspirationalViewModels {
    public InspirationalViewModels() {
    }

    /**
     * Every create call builds a new view model sharing the same detail data. A request for another
     * class fails with ClassCastException where the result is used.
     */
    public static final class ViewModelFactory implements ViewModelProvider.Factory {
        public final InspirationalDetailData inspirationalDetailData;

        @Override // androidx.lifecycle.ViewModelProvider.Factory
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            // always builds the detail view model, whatever class is requested
            return (T) new InspirationalDetailViewModel(this.inspirationalDetailData);
        }

        public ViewModelFactory(InspirationalDetailData inspirationalDetailData) {
            this.inspirationalDetailData = inspirationalDetailData;
        }
    }
}
