#!/usr/bin/perl
# Usage: gen-public.pl <res dir> <typemap out> <defined R.txt> <R.java>...  > public.xml
# Turns the committed R.java files (fixed ids) into aapt <public> declarations so that aapt
# assigns exactly those ids.  R field names have '.' mangled to '_': the real resource name is
# looked up in <res dir> (style names such as Theme.Foo).
# aapt v1 aborts unless type 0x01 is 'attr'; if R.java puts another type there (aapt2 puts anim
# there), type ids 0x01 and A are swapped for aapt and the swap is written to <typemap out>
# ("01=0a,0a=01") for Retype.java to undo in the binary output.
use strict; use warnings; use File::Find;
my ($res, $mapfile, $defined, @rfiles) = @ARGV;
# Only names that some resource defines are pinned (R.txt of a first aapt pass without pins);
# the other R.java fields keep their values and point at nothing.
my %defined;
open my $d, '<', $defined or die "$defined: $!";
while (<$d>) { my (undef, $t, $n) = split / /; $defined{"$t/$n"} = 1; }
my %real;                                   # mangled -> real name
find(sub { return unless -f;
  if ($File::Find::dir =~ m{/values[^/]*$}) { local $/; open my $h, '<', $_ or die; my $t = <$h>;
    while ($t =~ /\bname="([^"]+)"/g) { my $n = $1; (my $m = $n) =~ s/[.:-]/_/g; $real{$m} //= $n; } }
  else { (my $n = $_) =~ s/\..*$//; $real{$n} //= $n; } }, $res);
my (%seen, %tid, @pins, $type);
for my $f (@rfiles) { open my $h, '<', $f or die "$f: $!";
  while (<$h>) {
    $type = $1 if /\bclass\s+(\w+)\s*\{/;
    next unless $type && $type ne 'styleable' && /\bint\s+(\w+)\s*=\s*0x7f([0-9a-fA-F]{2})([0-9a-fA-F]{4})\s*;/;
    my ($name, $t, $e) = ($real{$1} // $1, hex $2, lc $3);
    die "$f: type $type has two type ids\n" if defined $tid{$type} && $tid{$type} != $t;
    $tid{$type} = $t;
    next unless $type eq 'id' || $defined{"$type/$1"};
    next if $seen{"$type/$name"}++;
    push @pins, [$type, $name, $e];
  } }
my %swap;
my ($first) = grep { $tid{$_} == 1 } keys %tid;
if (defined $first && $first ne 'attr') {
  my %used = map { $_ => 1 } values %tid; my $a = $tid{attr};
  unless (defined $a) { $a = 2; $a++ while $used{$a}; }
  %swap = (1 => $a, $a => 1);
}
open my $m, '>', $mapfile or die; print $m join(',', map { sprintf '%02x=%02x', $_, $swap{$_} } sort keys %swap); close $m;
print "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n";
if (%swap && !defined $tid{attr}) {          # something must hold type 0x01 for aapt: an attr
  print "  <attr name=\"aapt_v1_first_type\" format=\"boolean\"/>\n";
  print "  <public type=\"attr\" name=\"aapt_v1_first_type\" id=\"0x7f010000\"/>\n";
}
for (@pins) { my ($type, $name, $e) = @$_; my $t = $swap{$tid{$type}} // $tid{$type};
  print "  <item type=\"id\" name=\"$name\"/>\n" if $type eq 'id';   # @+id/ in XML files is too late for <public>
  printf "  <public type=\"%s\" name=\"%s\" id=\"0x7f%02x%s\"/>\n", $type, $name, $t, $e; }
print "</resources>\n";
