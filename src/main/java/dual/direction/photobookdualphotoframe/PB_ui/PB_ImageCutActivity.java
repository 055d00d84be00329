package dual.direction.photobookdualphotoframe.PB_ui;

import androidx.appcompat.app.AppCompatActivity;

public class PB_ImageCutActivity extends AppCompatActivity {
}
